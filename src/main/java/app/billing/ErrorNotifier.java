/*
 * Runnable that reports the generic ERROR result, with a null second argument, to its callback.
 */
package app.billing;

public final class ErrorNotifier implements Runnable {

    public final ErrorCallback listener;

    public ErrorNotifier(ErrorCallback err) {
        listener = err;
    }

    @Override
    public final void run() {
        listener.onResult(BillingResponses.ERROR, null);
    }

}
