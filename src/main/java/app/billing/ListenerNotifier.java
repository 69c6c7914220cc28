package app.billing;

import app.billing.internal.BillingHelper;

import com.zalraria.animated.activities.StickerPackListActivity;

public final class ListenerNotifier implements Runnable {

    public final BillingImpl billingImpl;

    public final BillingResult result;

    public ListenerNotifier(BillingImpl billing, BillingResult resultVal) {
        billingImpl = billing;
        result = resultVal;
    }

    @Override
    public final void run() {
        BillingImpl bilImp = billingImpl;
        BillingResult result2 = result;
        BroadcastManager broadcastManager = bilImp.broadcastManager;
        PurchaseUpdateListener listener = broadcastManager.listenerHolder.listener;

        if (listener != null) {
            ((StickerPackListActivity.PurchasesListener) listener).onPurchasesUpdated(result2, null);
        } else {
            BillingHelper.logWarning("BillingClient", "No valid listener is set in BroadcastManager");
        }
    }

}
