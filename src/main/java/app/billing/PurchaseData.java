/*
 * Mutable holder for a single purchase token string.
 */
package app.billing;

public final class PurchaseData {

    public String token;

}
