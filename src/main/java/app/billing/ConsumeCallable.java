package app.billing;

import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class ConsumeCallable implements Callable {

    public final BillingImpl billingImpl;

    public final String purchaseToken;

    public final String developerPayload;

    public ConsumeCallable(BillingImpl billing, String str, String s) {
        billingImpl = billing;
        purchaseToken = str;
        developerPayload = s;
    }

    @Override
    public Object call() throws RemoteException {
        BillingImpl bilImp = billingImpl;
        String str = purchaseToken;
        String s = developerPayload;
        return bilImp.service.consumePurchase(3, bilImp.context.getPackageName(), str, s, null);
    }

}
