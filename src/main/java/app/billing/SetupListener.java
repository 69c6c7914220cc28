/*
 * Called from each service connection with code 0 on success or code 3 when setup failed.
 */
package app.billing;

public interface SetupListener {

    void onSetupFinished(BillingResult billingResult);

}
