package com.zalraria.animated;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.os.*;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.*;
import app.dynamic.ObjectWrapper;
import app.purchase.AcknowledgeHandler;
import app.text.StringHelper;

import com.android.vending.billing.PlayBillingService;
import com.zalraria.animated.activities.*;

import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import messenger.WhitelistProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    final Application app = RuntimeEnvironment.getApplication();
    StickerPackListActivity activity;

    PlayBillingService installBilling() {
        PlayBillingService play = new PlayBillingService(app);
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "Play";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "Play"), play);
        return play;
    }

    void launch() {
        Intent next = shadowOf(Robolectric.setupActivity(EntryActivity.class)).getNextStartedActivity();
        activity = Robolectric.buildActivity(StickerPackListActivity.class, next).setup().get();
        idle();
    }

    View row(int position) {
        return activity.stickerPackRecycler.getChildAt(position);
    }

    static String text(View view) {
        return view instanceof TextView ? ((TextView) view).getText().toString() : text(((ViewGroup) view).getChildAt(0));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).toString();
    }

    boolean purchased() {
        return app.getSharedPreferences("MyPrefsFile", 0).getBoolean("IsPurchase", false);
    }

    void sendPurchase(String token) {
        app.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").putStringArrayListExtra(
                "INAPP_PURCHASE_DATA_LIST", new ArrayList<>(List.of("{\"purchaseToken\":\"" + token + "\",\"acknowledged\":false}"))));
        idle();
    }

    @Test
    public void startShowsEveryPackAndAnAdRowForAFreeUser() {
        installBilling();
        launch();
        System.out.println(activity.getActionBar().getTitle());
        for (int i = 0; i < activity.stickerPackRecycler.getChildCount(); i++) {
            System.out.println(text(row(i)));
        }
        assertEquals("Sticker Packs", activity.getActionBar().getTitle());
        assertEquals(7, activity.stickerPackRecycler.getChildCount());
        assertEquals("Ad: native-pack-list Bears", text(row(5)) + " " + text(row(6)));
    }

    @Test
    public void boughtUserSeesOnlyPacks() {
        app.getSharedPreferences("MyPrefsFile", 0).edit().putBoolean("IsPurchase", true).commit();
        launch();
        assertEquals(6, activity.stickerPackRecycler.getChildCount());
        assertEquals(View.GONE, activity.inAppImage.getVisibility());
    }

    @Test
    public void rowsShowAddedPacksFitPreviewsAndAddThroughTheMessenger() throws Exception {
        PackageInfo messenger = new PackageInfo();
        messenger.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(messenger);
        Robolectric.setupContentProvider(WhitelistProvider.class, "com.whatsapp.provider.sticker_whitelist_check").added.add("2");
        launch();
        activity.loadTask.get();
        idle();
        assertEquals("Add Added false", text(row(0).findViewById(R.id.add)) + " " + text(row(1).findViewById(R.id.add))
                + " " + row(1).findViewById(R.id.add).isEnabled());
        row(0).findViewById(R.id.add).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK 1 Cats", sent.getAction() + " "
                + sent.getStringExtra("sticker_pack_id") + " " + sent.getStringExtra("sticker_pack_name"));
        for (int width : new int[]{60, 600}) {
            activity.stickerPackRecycler.layout(0, 0, width, 500);
            activity.stickerPackRecycler.getViewTreeObserver().dispatchOnGlobalLayout();
            assertEquals(width < 100 ? 1 : 2, ((ViewGroup) row(0).findViewById(R.id.previews)).getChildCount());
        }
    }

    @Test
    public void withoutPlayServiceOrMessengerNothingBreaks() {
        launch();
        assertEquals(0, activity.billingClient.a);
        sendPurchase("token");
        assertTrue(logs("AcknowledgeHandler").contains("failed: -1"));
        shadowOf(app).checkActivities(true);
        row(0).findViewById(R.id.add).performClick();
        assertEquals(app.getString(R.string.messenger_missing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerSendsFeedbackAndRatesAndBackAsksBeforeLeaving() {
        launch();
        ViewGroup drawer = activity.findViewById(R.id.nav_view);
        assertEquals(View.GONE, drawer.getVisibility());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        drawer.getChildAt(0).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        drawer.getChildAt(1).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.zalraria.animated",
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing() || activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buysAcknowledgesAndConsumesThroughThePlayService() throws Exception {
        PlayBillingService play = installBilling();
        launch();
        assertTrue(activity.billingClient.k);
        await(() -> logs("QueryResponseHandler").contains("onResult: 0"));
        activity.inAppImage.performClick();
        idle();
        assertTrue(logs("TestActivity").contains("onPurchasesUpdated: 1"));
        play.paid = true;
        activity.inAppImage.performClick();
        idle();
        assertEquals("Restart the app and see magic..", ShadowToast.getTextOfLatestToast());
        await(this::purchased);
        String token = play.acknowledgedByToken.keySet().iterator().next();
        assertEquals(0, ((Bundle) new ConsumeCallable(activity.billingClient, token, null).call()).getInt("RESPONSE_CODE"));
        assertTrue(play.acknowledgedByToken.isEmpty());
    }

    @Test
    public void refusedAcknowledgementsReachTheHandler() throws Exception {
        installBilling();
        launch();
        sendPurchase("");
        sendPurchase("unsold");
        await(() -> logs("AcknowledgeHandler").contains("failed: 8"));
        BillingImpl billing = activity.billingClient;
        billing.k = false;
        sendPurchase("token");
        billing.f(() -> { Thread.sleep(60000); return null; }, 30000L, new s(new AcknowledgeHandler(activity)), billing.b());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(logs("AcknowledgeHandler").matches("(?s).*failed: 5.*failed: -2.*failed: -3.*"));
        assertFalse(purchased());
    }

    @Test
    public void stringHelperReadsBindersViewsAndParsers() {
        for (Binder binder : new Binder[]{new ObjectWrapper.Stub() {}, new Binder()}) {
            Parcel parcel = Parcel.obtain();
            parcel.writeStrongBinder(binder);
            parcel.setDataPosition(0);
            assertSame(binder, StringHelper.readBinderInterface(parcel).asBinder());
        }
        assertTrue(StringHelper.appendViewText(new RecyclerView(app, null), new StringBuilder()).endsWith("adapter:null, layout:null"));
        assertTrue(StringHelper.appendParserPosition(app.getResources().getLayout(R.layout.dialog_exit), new StringBuilder(), "!").endsWith("!"));
        assertNotNull(StringHelper.remoteErrorLogged("Ads", new IllegalStateException()));
        assertTrue(logs("Ads").contains("Remote call failed"));
    }
}
