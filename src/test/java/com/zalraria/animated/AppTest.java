/*
 * Robolectric tests that start the app through EntryActivity and check the pack list, ad row,
 * drawer, exit dialog, add flow and billing flow. They run against a fake billing service and a
 * whitelist provider, and read the captured logs and toasts. Each test calls launch before it
 * touches activity or list.
 */
package com.zalraria.animated;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.os.*;
import android.view.*;
import android.widget.TextView;

import app.billing.*;
import app.dynamic.ObjectWrapper;
import app.purchase.AcknowledgeHandler;
import app.text.StringHelper;

import com.android.vending.billing.PlayBillingService;
import com.zalraria.animated.activities.*;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;

import messenger.WhitelistProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * A true IsPurchase marks a paying user, who is expected to see no ad row.
     */
    final SharedPreferences prefs = app.getSharedPreferences("MyPrefsFile", 0);
    StickerPackListActivity activity;
    ViewGroup list;

    /**
     * Makes the billing BIND intent resolve to the Play package and binds the fake service to that
     * component, so the app's bind reaches it.
     */
    PlayBillingService installBilling() {
        PlayBillingService play = new PlayBillingService(app);
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "Play";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info);
        shadowOf(app).setComponentNameAndServiceForBindService(info.serviceInfo.getComponentName(), play);
        return play;
    }

    void launch() {
        // EntryActivity only starts the list screen, so its started intent, with the pack list, is
        // replayed into the list activity.
        Intent next = shadowOf(Robolectric.setupActivity(EntryActivity.class)).getNextStartedActivity();
        activity = Robolectric.buildActivity(StickerPackListActivity.class, next).setup().get();
        list = activity.stickerPackRecycler;
        idle();
    }

    String text(View view) {
        // Follows first children down to a TextView, so a row gives its first text.
        return view instanceof TextView ? ((TextView) view).getText().toString() : text(((ViewGroup) view).getChildAt(0));
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart (about 5 seconds), running main-looper work between
        // polls so posted callbacks arrive.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).toString();
    }

    void sendPurchase(String token) {
        // The JSON has no RESPONSE_CODE, so q reports code 0 with one purchase.
        app.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").putStringArrayListExtra(
                "INAPP_PURCHASE_DATA_LIST", new ArrayList<>(List.of("{\"purchaseToken\":\"" + token + "\",\"acknowledged\":false}"))));
        idle();
    }

    @Test
    public void startShowsEveryPackAndAnAdRowForAFreeUser() {
        installBilling();
        launch();
        System.out.println(activity.getActionBar().getTitle());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(text(list.getChildAt(i)));
        }
        // Six packs plus one ad row after the fifth pack make 7 rows, with the ad at index 5.
        assertEquals("Sticker Packs 7 Ad: native-pack-list",
                activity.getActionBar().getTitle() + " " + list.getChildCount() + " " + text(list.getChildAt(5)));
    }

    @Test
    public void boughtUserWithoutPlayOrMessengerSeesOnlyPacks() {
        prefs.edit().putBoolean("IsPurchase", true).commit();
        launch();
        assertEquals(6, list.getChildCount());
        assertFalse(activity.inAppImage.isShown());
        sendPurchase("token");
        // With no service bound, the acknowledgement is expected to fail with -1, o.k's code.
        assertTrue(logs("AcknowledgeHandler").contains("failed: -1"));
        // Makes an unresolvable intent throw ActivityNotFoundException, which leads to the
        // messenger-missing toast.
        shadowOf(app).checkActivities(true);
        list.getChildAt(0).findViewById(R.id.add).performClick();
        assertEquals(app.getString(R.string.messenger_missing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsShowAddedPacksFitPreviewsAndAddThroughTheMessenger() throws Exception {
        // Marks identifier "2" as added; the second row is expected to show Added.
        Robolectric.setupContentProvider(WhitelistProvider.class, "com.whatsapp.provider.sticker_whitelist_check").added.add("2");
        launch();
        activity.loadTask.get();
        idle();
        View add = list.getChildAt(0).findViewById(R.id.add);
        assertEquals("Add Added", text(add) + " " + text(list.getChildAt(1).findViewById(R.id.add)));
        add.performClick();
        assertEquals("Cats", shadowOf(activity).getNextStartedActivity().getStringExtra("sticker_pack_name"));
        for (int width : new int[]{60, 600}) {
            // Each width runs LayoutListener; 60 is expected to give one preview per row and 600
            // two.
            list.layout(0, 0, width, 9);
            list.getViewTreeObserver().dispatchOnGlobalLayout();
            assertEquals(width / 500 + 1, ((ViewGroup) list.getChildAt(0).findViewById(R.id.previews)).getChildCount());
        }
    }

    @Test
    public void drawerSendsFeedbackAndRatesAndBackAsksBeforeLeaving() {
        launch();
        ViewGroup drawer = activity.findViewById(R.id.nav_view);
        // The DrawerLayout stub opens the drawer by making it visible.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        drawer.getChildAt(0).performClick();
        // The feedback item starts a chooser whose EXTRA_INTENT holds the mail intent.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        drawer.getChildAt(1).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("?id=com.zalraria.animated"));
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buysAcknowledgesConsumesAndReportsRefusedAcknowledgements() throws Exception {
        PlayBillingService play = installBilling();
        launch();
        // Waits for the product query to succeed, so QueryResponseHandler has wired the purchase
        // image.
        await(() -> logs("QueryResponseHandler").contains("onResult: 0"));
        activity.inAppImage.performClick();
        idle();
        assertTrue(logs("TestActivity").contains("onPurchasesUpdated: 1"));
        play.paid = true;
        activity.inAppImage.performClick();
        idle();
        assertEquals("Restart the app and see magic..", ShadowToast.getTextOfLatestToast());
        await(() -> prefs.getBoolean("IsPurchase", false));
        // Consumes the token the fake service recorded as acknowledged, expecting code 0.
        String token = play.acknowledgedByToken.keySet().iterator().next();
        assertEquals(0, ((Bundle) new ConsumeCallable(activity.billingClient, token, null).call()).getInt("RESPONSE_CODE"));
        // An empty token and an unknown token are expected to log failures 5 and 8.
        sendPurchase("");
        sendPurchase("unsold");
        await(() -> logs("AcknowledgeHandler").contains("failed: 8"));
        BillingImpl billing = activity.billingClient;
        // With k cleared, the next acknowledgement is expected to log -2, o.b's code.
        billing.k = false;
        sendPurchase("token");
        // A future that never completes blocks a pool thread, so after 30 simulated seconds the
        // check cancels it and s logs -3.
        billing.f(new CompletableFuture<>()::get, 30000L, new s(new AcknowledgeHandler(activity)), billing.b());
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
        // The four failures must appear in this order.
        assertTrue(logs("AcknowledgeHandler").matches("(?s).*failed: 5.*failed: 8.*failed: -2.*failed: -3.*"));
    }

    @Test
    public void stringHelperReadsBindersAndLogsRemoteErrors() {
        ObjectWrapper stub = new ObjectWrapper.Stub() {};
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(stub.asBinder());
        parcel.setDataPosition(0);
        // Read back in the same process, the binder maps to the same stub object.
        assertSame(stub, StringHelper.readBinderInterface(parcel));
        StringHelper.remoteErrorLogged("Ads", null);
        assertTrue(logs("Ads").contains("Remote call failed"));
    }
}
