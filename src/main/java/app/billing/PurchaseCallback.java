/*
 * Receives the outcome of acknowledging a purchase, including the timeout result from s.
 */
package app.billing;

public interface PurchaseCallback {

    void onAcknowledged(BillingResult result);

}
