/*
 * Runnable that delivers a fixed billing result to the purchase-update listener held by the
 * broadcast manager, passing null as the second argument.
 */
package app.billing;

import app.billing.internal.BillingHelper;

public final class ListenerNotifier implements Runnable {

    public final BillingImpl billingImpl;

    public final BillingResult result;

    public ListenerNotifier(BillingImpl billing, BillingResult resultVal) {
        billingImpl = billing;
        result = resultVal;
    }

    @Override
    public final void run() {
        // The listener is looked up when run() executes, not at construction; if none is set, only
        // a warning is logged.
        PurchaseUpdateListener listener = billingImpl.broadcastManager.listenerHolder.listener;

        if (listener != null) {
            listener.onPurchasesUpdated(result, null);
        } else {
            BillingHelper.logWarning("BillingClient", "No valid listener is set in BroadcastManager");
        }
    }

}
