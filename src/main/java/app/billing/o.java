/*
 * Fixed BillingResult values: 0 with an empty message for success, -1 for a lost connection and -2
 * for unsupported acknowledgement. Code 3 means an unavailable service and 5 means bad input such
 * as an empty SKU type or an invalid token.
 */
package app.billing;

public final class o {

    public static final BillingResult b = new BillingResult(-2, "Acknowledge is not supported.");
    public static final BillingResult c = new BillingResult(3, "Billing service unavailable.");
    public static final BillingResult d = new BillingResult(5, "Client is already connecting.");
    public static final BillingResult f = new BillingResult(5, "SKU type can't be empty.");
    public static final BillingResult h = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult j = new BillingResult(0, "");
    public static final BillingResult k = new BillingResult(-1, "Service disconnected.");

}
