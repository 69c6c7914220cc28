/*
 * Holds the billing connection state that BillingConnection writes and runs billing calls against
 * it. Product queries go to a cached thread pool with a main-looper timeout, and purchases are
 * launched through the bound service. Results reach listeners by posting to the main looper.
 */
package app.billing;

import android.app.*;
import android.content.Context;
import android.os.*;

import app.billing.internal.*;

import java.util.concurrent.*;

public class BillingImpl {

    /**
     * Connection state: 2 after BillingConnection stores the service and 0 after a disconnect. It
     * is volatile so a write on one thread is seen by the others.
     */
    public volatile int a;
    public final String clientVersion = "3.0.3";
    public final Context context;
    public final BroadcastManager broadcastManager;
    public BillingService service;
    public BillingConnection g;
    public boolean k;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public BillingImpl(boolean enablePendingPurchases, Context ctx, PurchaseUpdateListener listener) {
        // Keeps the application context so the client does not hold on to an activity.
        context = ctx.getApplicationContext();
        broadcastManager = new BroadcastManager(context, listener);
    }

    public boolean a() {
        return a == 2 && service != null && g != null;
    }

    public Handler b() {
        return handler;
    }

    public BillingResult d() {
        // States 0 and 3 map to code -1, "Service disconnected"; any other state gives the generic
        // code 6 error.
        return a == 0 || a == 3 ? o.k : BillingResponses.ERROR;
    }

    /**
     * Submits task and posts a check on timeoutHandler after timeout ms. If the task is still
     * running then, cancel(true) succeeds, interrupts it and runs onTimeout; otherwise cancel
     * fails and nothing happens. Returns null when submission throws.
     */
    public Future<?> f(Callable<?> task, long timeout, Runnable onTimeout, Handler timeoutHandler) {
        try {
            Future<?> future = executor.submit(task);
            timeoutHandler.postDelayed(() -> {
                if (future.cancel(true)) {
                    onTimeout.run();
                }
            }, timeout);
            return future;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void launchBillingFlow(Activity activity, Product product) {
        try {
            // Synchronous binder call on the caller's thread; a null service throws here, and the
            // result is the ERROR branch.
            Bundle bundle = service.getBuyIntent(3, context.getPackageName(), product.id, "inapp", null);
            BillingResult result = BillingHelper.getResult(bundle, "BillingClient");
            if (result.a == 0) {
                ((PendingIntent) bundle.getParcelable("BUY_INTENT")).send(activity, 0, null);
            } else {
                handler.post(new ListenerNotifier(this, result));
            }
        } catch (Exception e) {
            BillingHelper.logWarning("BillingClient", e.toString());
            handler.post(new ListenerNotifier(this, BillingResponses.ERROR));
        }
    }

}
