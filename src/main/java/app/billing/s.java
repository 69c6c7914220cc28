/*
 * Timeout action for BillingImpl.f that reports code -3 to the acknowledgement callback.
 */
package app.billing;

public final class s implements Runnable {

    public final PurchaseCallback listener;

    public s(PurchaseCallback back) {
        listener = back;
    }

    @Override
    public final void run() {
        listener.onAcknowledged(new BillingResult(-3, "Timeout communicating with service."));
    }

}
