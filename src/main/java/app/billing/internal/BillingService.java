/*
 * Binder interface to the in-app billing service. Each method takes an API version and the
 * caller's package and returns a reply Bundle.
 */
package app.billing.internal;

import android.os.*;

public interface BillingService extends IInterface {

    String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    int isBillingSupported(int apiVersion, String packageName, String type);

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle request);

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload);

    Bundle acknowledgePurchase(int apiVersion, String packageName, String token, Bundle extras);

    Bundle consumePurchase(int apiVersion, String packageName, String token, String payload, Bundle extras);

    abstract class Stub extends Binder implements BillingService {

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface find this object when the
            // binder lives in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static BillingService asInterface(IBinder binder) {
            // No proxy is built: a binder from another process gives null from
            // queryLocalInterface, and so a null service.
            return (BillingService) binder.queryLocalInterface(DESCRIPTOR);
        }

    }

}
