package app.billing;

public final class o {

    public static final BillingResult b = new BillingResult(-2, "Client does not support acknowledging purchases.");
    public static final BillingResult c = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult d = new BillingResult(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult f = new BillingResult(5, "SKU type can't be empty.");
    public static final BillingResult h = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult j = new BillingResult(0, "");
    public static final BillingResult k = new BillingResult(-1, "Service connection is disconnected.");

}
