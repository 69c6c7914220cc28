package app.billing;

public interface e_2 {

    void a(BillingResult billingResult);

}
