/*
 * Immutable pair of a response code, a, and a debug message, b.
 */
package app.billing;

public final class BillingResult {

    public final int a;
    public final String b;

    public BillingResult(int code, String debugMessage) {
        a = code;
        b = debugMessage;
    }

}
