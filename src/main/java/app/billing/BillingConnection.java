/*
 * Takes the billing service binding and stores the connected service and its in-app support in the
 * shared BillingImpl. It then tells the setup listener whether setup succeeded.
 */
package app.billing;

import android.content.*;
import android.os.IBinder;

import app.billing.internal.*;

public final class BillingConnection implements ServiceConnection {

    public final BillingImpl billingImpl;
    public final SetupListener listener;

    public BillingConnection(BillingImpl billing, SetupListener setupListener) {
        billingImpl = billing;
        listener = setupListener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Stays at code 3, "Billing service unavailable", unless every step in the try completes;
        // only then does it become code 0.
        BillingResult result = o.c;
        try {
            billingImpl.service = BillingService.Stub.asInterface(binder);
            // k is true only when the service answers 0 for in-app items; a non-zero answer still
            // counts as a successful connection.
            billingImpl.k = billingImpl.service.isBillingSupported(BillingHelper.versionCode, billingImpl.context.getPackageName(), "inapp") == 0;
            billingImpl.a = 2;
            result = o.j;
        } catch (Exception e) {
            BillingHelper.logWarning("BillingClient", e.toString());
            // Reuses the disconnect path, so a failed setup leaves service null and state 0.
            onServiceDisconnected(name);
        }
        listener.onSetupFinished(result);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        billingImpl.service = null;
        billingImpl.a = 0;
    }

}
