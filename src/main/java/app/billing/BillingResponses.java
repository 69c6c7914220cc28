/*
 * Shared failure results, both with code 6 and differing only in their message.
 */
package app.billing;

public final class BillingResponses {

    public static final BillingResult ERROR = new BillingResult(6, "An internal error occurred.");
    public static final BillingResult ACKNOWLEDGE_FAILED = new BillingResult(6, "Error acknowledging purchase.");

}
