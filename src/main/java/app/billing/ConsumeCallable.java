/*
 * Asks the billing service to consume one purchase when call() runs, and returns the service's
 * reply unchanged; a RemoteException from the service propagates to whoever runs the callable.
 */
package app.billing;

import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class ConsumeCallable implements Callable {

    public final BillingImpl billingImpl;

    public final String purchaseToken;

    public final String developerPayload;

    public ConsumeCallable(BillingImpl billing, String token, String payload) {
        billingImpl = billing;
        purchaseToken = token;
        developerPayload = payload;
    }

    @Override
    public Object call() throws RemoteException {
        return billingImpl.service.consumePurchase(3, billingImpl.context.getPackageName(), purchaseToken, developerPayload, null);
    }

}
