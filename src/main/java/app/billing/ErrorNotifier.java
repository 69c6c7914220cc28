package app.billing;

import app.purchase.QueryResponseHandler;

public final class ErrorNotifier implements Runnable {

    public final ErrorCallback listener;

    public ErrorNotifier(ErrorCallback err) {
        listener = err;
    }

    @Override
    public final void run() {
        ErrorCallback listener2 = listener;
        BillingResult error = BillingResponses.ERROR;
        ((QueryResponseHandler) listener2).onResult(error, null);
    }

}
