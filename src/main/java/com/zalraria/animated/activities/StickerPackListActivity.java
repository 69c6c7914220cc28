/*
 * Shows the sticker packs passed in through the launching intent, with native ads mixed into the
 * list unless a stored purchase flag is set, and a navigation drawer offering a feedback email and
 * a store rating link. On creation it builds a billing client around a purchase listener and binds
 * to the Play Store billing service; once setup reports code 0 it queries details for the single
 * configured in-app product. Purchases delivered to the listener go one at a time to
 * handlePurchase, which shows a toast and submits an acknowledgement for any purchase not yet
 * acknowledged. Each resume starts a background task that refreshes every pack's whitelist flag
 * and hands the list back to the adapter, and each pause cancels it.
 */
package com.zalraria.animated.activities;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.zalraria.animated.R;
import com.google.android.material.navigation.NavigationView;

import app.billing.BillingImpl;
import app.billing.BroadcastManager;
import app.billing.PurchaseData;
import app.billing.PurchaseUpdateListener;
import app.billing.SetupListener;
import app.billing.internal.BillingHelper;
import app.billing.BillingResult;
import app.billing.BillingConnection;
import app.billing.o;
import app.billing.Product;
import app.billing.q;
import app.billing.s;
import app.billing.AcknowledgeCallable;
import app.billing.ProductQuery;
import app.billing.ErrorNotifier;

import app.purchase.AcknowledgeHandler;
import app.purchase.QueryResponseHandler;
import app.sticker.core.Analytics;
import app.sticker.core.StickerPack;
import app.sticker.core.WhitelistCheck;
import app.sticker.core.activity.BaseActivity;
import app.sticker.core.activity.LayoutListener;
import app.sticker.core.activity.PackClickListener;
import app.sticker.core.adapter.StickerPackAdapter;
import app.sticker.core.ads.AdInitListener;
import app.sticker.core.ads.NativeAdAdapter;
import app.sticker.core.dialog.ExitDialog;
import d.e.b.a.h.a.su;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class StickerPackListActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Result code that billing results are compared against before the product query runs and
     * before purchases are handled.
     */
    public static final int defaultCode = 0;
    public DrawerLayout drawerLayout;
    /**
     * Concatenated with getPackageName() to form this app's store listing URL for the rate menu
     * item.
     */
    public String playStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";
    public RecyclerView stickerPackRecycler;
    public StickerPackAdapter stickerPackAdapter;
    public LinearLayoutManager layoutManager;
    public ArrayList<StickerPack> stickerPacks;

    public final StickerPackAdapter.OnPackClickListener packClickListener = new PackClickListener(this);
    public StickerPackLoadTask loadTask;
    public BillingImpl billingClient;
    public String logTag = "TestActivity";
    public ImageView inAppImage;

    /**
     * Binds to the billing service unless the client's state already decides the outcome;
     * setupListener then receives either an immediate result or, after a successful bind, a later
     * one through the BillingConnection that holds it.
     */
    public final void connectBilling() {
        SetupListener setupListener = new SetupListener() {
            @Override
            public void onSetupFinished(BillingResult billingResult) {
                // Only this code moves on to the product query; other setup results are dropped
                // silently.
                if (billingResult.a == defaultCode) {

                    Log.d(logTag, "onBillingSetupFinished: ");

                    getProductDetails();
                }
            }
        };
        BillingImpl clientImpl = billingClient;
        // Each early branch answers setupListener at once with a fixed result and never attempts a
        // bind.
        if (clientImpl.a()) {
            BillingHelper.logVerbose("BillingClient", "Service connection is valid. No need to re-initialize.");
            setupListener.onSetupFinished(o.j);
        } else if (clientImpl.a == 1) {
            BillingHelper.logWarning("BillingClient", "Client is already in the process of connecting to billing service.");
            setupListener.onSetupFinished(o.d);
        } else if (clientImpl.a == 3) {
            BillingHelper.logWarning("BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.");
            setupListener.onSetupFinished(o.k);
        } else {
            // Field a is set to 1 before binding and reset to 0 further down if no bind happens,
            // so a second call made meanwhile takes the already-connecting branch.
            clientImpl.a = 1;
            BroadcastManager broadcastManager = clientImpl.broadcastManager;
            q receiverHolder = broadcastManager.listenerHolder;
            Context context = broadcastManager.context;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // Register the purchases-updated receiver only once
            if (!receiverHolder.b) {
                context.registerReceiver(receiverHolder.c.listenerHolder, filter);
                receiverHolder.b = true;
            }
            BillingHelper.logVerbose("BillingClient", "Starting in-app billing setup.");
            // The connection is stored on the client before binding because bindService receives
            // it as the callback.
            clientImpl.g = new BillingConnection(clientImpl, setupListener);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first resolved service is considered, and it is bound only when it belongs
            // to com.android.vending and has a class name.
            List<ResolveInfo> services = clientImpl.context.getPackageManager().queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String serviceName = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && serviceName != null) {
                        ComponentName componentName = new ComponentName(packageName, serviceName);
                        Intent bindIntent = new Intent(intent);
                        bindIntent.setComponent(componentName);
                        bindIntent.putExtra("playBillingLibraryVersion", clientImpl.clientVersion);
                        // On a successful bind the method returns here, and the setup result
                        // arrives later via the connection.
                        if (clientImpl.context.bindService(bindIntent, clientImpl.g, Context.BIND_AUTO_CREATE)) {
                            BillingHelper.logVerbose("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        BillingHelper.logWarning("BillingClient", "Connection to Billing service is blocked.");
                    } else {
                        BillingHelper.logWarning("BillingClient", "The device doesn't have valid Play Store.");
                    }
                }
            }
            // Every failure path falls through to here: an empty or null service list, a null
            // serviceInfo, a wrong package, or a refused bind.
            clientImpl.a = 0;
            BillingHelper.logVerbose("BillingClient", "Billing service unavailable on device.");
            setupListener.onSetupFinished(o.c);
        }
    }

    /**
     * Queries the one product id from resources as an in-app product; the answer, or a failure
     * result, always reaches QueryResponseHandler.
     */
    private void getProductDetails() {
        Log.d(logTag, "getProductDetails: ");

        List<String> skuList = new ArrayList<>();
        String str = getString(R.string.product_id);
        skuList.add(str);
        ArrayList<String> skus = new ArrayList<>(skuList);
        QueryResponseHandler callback = new QueryResponseHandler(this);
        BillingImpl clientImpl = billingClient;
        // If the client fails its a() check, the handler receives a failure result and no query is
        // sent.
        if (!clientImpl.a()) {
            callback.onResult(o.k, null);
        } else if (!TextUtils.isEmpty("inapp")) {
            ArrayList<Product> products = new ArrayList<>();
            for (String sku : skus) {
                // A blank product id in resources throws here rather than being sent.
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                products.add(new Product(sku));
            }
            // When submission through f returns null, the handler gets the result of d() right
            // away instead of waiting for the query.
            if (clientImpl.f(new ProductQuery(clientImpl, "inapp", products, callback), 30000L, new ErrorNotifier(callback), clientImpl.b()) == null) {
                callback.onResult(clientImpl.d(), null);
            }
        } else {
            BillingHelper.logWarning("BillingClient", "Please fix the input params. SKU type can't be empty.");
            callback.onResult(o.f, null);
        }
    }

    /**
     * Limits the send intent to a single mail app package and then wraps it in a chooser titled
     * "Send mail", with the address from resources.
     */
    public void sendFeedbackEmail() {
        String email = getResources().getString(R.string.email_tag);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.setType("text/html");
        intent.setPackage("com.google.android.gm");
        startActivity(Intent.createChooser(intent, "Send mail"));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.feedback) {
            sendFeedbackEmail();
        } else if (item.getItemId() == R.id.rate) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrlPrefix + getPackageName())));
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        Dialog alert = new ExitDialog(this);
        alert.show();
        alert.setCancelable(false);
        // Stretches the dialog to full width while its height wraps its content.
        alert.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);
        PurchasesListener purchasesUpdatedListener = new PurchasesListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                Log.d(logTag, "onPurchasesUpdated: ");
                // A purchase list is acted on only together with code 0; every other code is just
                // logged.
                if (billingResult.a == defaultCode
                        && purchases != null) {
                    Log.d(logTag, "onPurchasesUpdated: ");
                    for (Purchase purchase : purchases) {
                        handlePurchase(purchase);
                    }
                } else if (billingResult.a == 1) {
                    Log.d(logTag, "onPurchasesUpdated: " + billingResult.a);
                } else {

                    Log.d(logTag, "onPurchasesUpdated: " + billingResult.a);
                }
            }
        };
        // The client has to exist before connectBilling, which reads billingClient.
        billingClient = new BillingImpl(true, this, purchasesUpdatedListener);
        connectBilling();

        inAppImage = findViewById(R.id.inapp);
        inAppImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        Analytics.getInstance().attach(this);
        drawerLayout = findViewById(R.id.draw);
        setSupportActionBar(this.<Toolbar>findViewById(R.id.toolbar));
        ActionBar supportActionBar =
                getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_baseline_format_align_left_24);
        setSupportActionBar(this.<Toolbar>findViewById(R.id.toolbar));
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        stickerPackRecycler = findViewById(R.id.sticker_pack_list);

        // The launching intent must carry the pack list under this key; size() and toArray() below
        // and in onResume dereference it.
        stickerPacks = getIntent().getParcelableArrayListExtra("sticker_pack_list");
        stickerPackAdapter = new StickerPackAdapter(stickerPacks, packClickListener);
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // The ad decision is made once per creation: with the flag missing or false the packs are
        // wrapped in a native ad adapter, with it true the plain adapter is used and the in-app
        // image is hidden.
        Boolean restoredText = prefs.getBoolean("IsPurchase", false);
        if (restoredText == false) {
            String adMobNativeId = getString(R.string.mopub_nativeID);
            StickerPackAdapter stickerAdapter = stickerPackAdapter;
            // The static host activity is assigned before the ad adapter is built from the
            // builder.
            NativeAdAdapter.hostActivity = this;
            su.getInstance().initialize(this, null, new AdInitListener());
            NativeAdAdapter.Builder builder = new NativeAdAdapter.Builder(null);
            builder.adUnitId = adMobNativeId;
            builder.stickerAdapter = stickerAdapter;
            builder.adCount = 5;
            builder.layoutRes = R.layout.item_facebook_native_ad_outline;
            builder.containerId = R.id.ad_container;
            builder.repeatAds = true;
            NativeAdAdapter nativeAdAdapter = new NativeAdAdapter(builder, null);
            stickerPackRecycler.setAdapter(nativeAdAdapter);
        } else {
            inAppImage.setVisibility(View.GONE);
            stickerPackRecycler.setAdapter(stickerPackAdapter);
        }


        layoutManager = new LinearLayoutManager(RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The divider follows the layout manager's orientation, so the manager must be configured
        // first.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(stickerPackRecycler.getContext(), layoutManager.mOrientation);
        stickerPackRecycler.addItemDecoration(dividerItemDecoration);
        stickerPackRecycler.setLayoutManager(layoutManager);
        stickerPackRecycler.getViewTreeObserver()
                .addOnGlobalLayoutListener(new LayoutListener(this));
        if (getSupportActionBar() != null) {
            // The count picks the plural form of the title, so 1 pack and 3 packs select different
            // quantity strings.
            int numPacks = stickerPacks.size();
            getSupportActionBar().setTitle(
                    getResources().getQuantityString(R.plurals.title_activity_sticker_packs_list, numPacks));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        View drawerView = drawerLayout.findDrawerWithGravity(Gravity.START);
        if (drawerView == null) {
            // Throws if the layout has no drawer at the start edge.
            throw new IllegalArgumentException("No drawer view found with gravity "
                    + DrawerLayout.gravityToString(Gravity.START));
        }
        drawerLayout.openDrawer(drawerView, true);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling with interruption keeps a cancelled task from writing results into the
        // adapter, because AsyncTask skips onPostExecute after cancel.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new task is started on every resume because onPause cancels the previous one, and an
        // AsyncTask instance can run only once.
        loadTask = new StickerPackLoadTask(this);
        loadTask.execute(stickerPacks.toArray(new StickerPack[0]));
    }

    /**
     * Reacts to one purchase: a toast for any non-pending state, then an acknowledgement only if
     * the purchase JSON says it is not yet acknowledged.
     */
    private void handlePurchase(Purchase purchase) {
        Log.d(logTag, "handlePurchase: ");
        AcknowledgeHandler purchaseResponder = new AcknowledgeHandler(StickerPackListActivity.this);
        // A raw purchase state of 4 means pending; anything else counts as purchased
        boolean isPurchased = (purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1;

        if (isPurchased) {
            Log.d(logTag, "onAcknowledgePurchaseResponse: above toast");
            Toast.makeText(StickerPackListActivity.this, "Restart the app and see magic..", Toast.LENGTH_SHORT).show();
            Log.d(logTag, "onAcknowledgePurchaseResponse: below toast");
            // A missing acknowledged field defaults to true, so no acknowledgement is sent for it.
            if (!purchase.c.optBoolean("acknowledged", true)) {
                JSONObject purchaseJson = purchase.c;
                // Takes the token field first and falls back to purchaseToken when token is
                // absent.
                String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                PurchaseData acknowledgePurchaseParams = new PurchaseData();
                acknowledgePurchaseParams.token = purchaseToken;
                BillingImpl clientImpl = (BillingImpl) billingClient;
                // Each failed precondition sends a fixed result to the acknowledge handler and
                // returns without submitting anything.
                if (!clientImpl.a()) {
                    purchaseResponder.onAcknowledged(o.k);
                    return;
                }
                if (TextUtils.isEmpty(acknowledgePurchaseParams.token)) {
                    BillingHelper.logWarning("BillingClient", "Please provide a valid purchase token.");
                    purchaseResponder.onAcknowledged(o.h);
                    return;
                }
                if (!clientImpl.k) {
                    purchaseResponder.onAcknowledged(o.b);
                    return;
                }
                // As in the product query, a null return from f makes the handler get d()'s result
                // at once.
                if (clientImpl.f(new AcknowledgeCallable(clientImpl, acknowledgePurchaseParams, purchaseResponder), 30000L,
                        new s(purchaseResponder), clientImpl.b()) == null) {
                    purchaseResponder.onAcknowledged(clientImpl.d());
                }
            }

        }

    }

    /**
     * Gives the purchase listener type a local name without adding any methods.
     */
    public interface PurchasesListener extends PurchaseUpdateListener {
    }

    /**
     * Works out the whitelist flag of each pack off the main thread and then pushes the updated
     * list into the activity's adapter.
     */
    public static class StickerPackLoadTask extends AsyncTask<StickerPack, Void, List<StickerPack>> {
        /**
         * A weak reference, so a running task does not keep a finished activity alive.
         */
        public final WeakReference<StickerPackListActivity> activityRef;

        public StickerPackLoadTask(StickerPackListActivity stickerPackListActivity) {
            activityRef = new WeakReference<>(stickerPackListActivity);
        }

        @Override
        public List<StickerPack> doInBackground(StickerPack... packs) {
            StickerPackListActivity activity = activityRef.get();
            if (activity == null) {
                // Once the activity is gone the packs are returned unchanged and no flags are
                // computed.
                return Arrays.asList(packs);
            }
            for (StickerPack stickerPack : packs) {
                // The flag is written into the pack objects themselves, which are the same
                // instances the activity passed to execute.
                stickerPack.isWhitelisted = WhitelistCheck.isWhitelisted(activity, stickerPack.identifier);
            }
            return Arrays.asList(packs);
        }

        @Override
        public void onPostExecute(List<StickerPack> stickerPacks) {
            StickerPackListActivity activity = activityRef.get();
            if (activity != null) {
                StickerPackAdapter stickerPackAdapter = activity.stickerPackAdapter;
                // Replaces the adapter's list and signals a full data change, which rebinds every
                // visible row.
                stickerPackAdapter.packs = stickerPacks;
                stickerPackAdapter.mObservable.notifyChanged();
            }
        }
    }
}
