/*
 * Acknowledges a purchase through the billing service when call() runs, then reports the outcome.
 * A thrown exception or a nonzero response code goes to the handler as a failure result. A zero
 * code instead stores a true "IsPurchase" flag in the "MyPrefsFile" preferences.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.billing.internal.BillingHelper;
import app.billing.internal.BillingService;
import app.purchase.AcknowledgeHandler;

import java.util.concurrent.Callable;

public final class AcknowledgeCallable implements Callable {

    public final BillingImpl billingImpl;

    public final PurchaseData purchaseData;

    public final PurchaseCallback callback;

    public AcknowledgeCallable(BillingImpl billing, PurchaseData data, PurchaseCallback back) {
        billingImpl = billing;
        purchaseData = data;
        callback = back;
    }

    @Override
    public Object call() {
        BillingImpl bilImp = billingImpl;
        PurchaseData purchase = purchaseData;
        PurchaseCallback back = callback;
        Bundle bundle;
        // Any exception from the service call, not only a remote one, is caught and turned into
        // the ACKNOWLEDGE_FAILED result.
        try {
            BillingService service = bilImp.service;
            String name = bilImp.context.getPackageName();
            String token = purchase.token;
            String version = bilImp.clientVersion;
            int versionCode = BillingHelper.versionCode;
            Bundle bundle1 = new Bundle();
            // The client version travels in the extras bundle sent with the request.
            bundle1.putString("playBillingLibraryVersion", version);
            bundle = service.acknowledgePurchase(9, name, token, bundle1);
        } catch (Exception e) {
            BillingHelper.logError("BillingClient", "Error acknowledge purchase!", e);
            BillingResult ACKNOWLEDGE_FAILED = BillingResponses.ACKNOWLEDGE_FAILED;
            ((AcknowledgeHandler) back).onAcknowledged(ACKNOWLEDGE_FAILED);
            return null;
        }
        String str = "BillingClient";
        int code = BillingHelper.getResponseCode(bundle, str);
        String message = BillingHelper.getDebugMessage(bundle, str);
        // Both paths cast the callback, so it must be an AcknowledgeHandler or a
        // ClassCastException is thrown.
        AcknowledgeHandler mac = (AcknowledgeHandler) back;
        // A nonzero code reaches the handler together with the debug message read from the reply
        // bundle.
        if (code != 0) {
            mac.onAcknowledged(new BillingResult(code, message));
            return null;
        }
        String key = "IsPurchase";
        SharedPreferences sharedPref = mac.context.getSharedPreferences(
                "MyPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key, true);
        // apply() writes the flag asynchronously; call() returns null on every path.
        editor.apply();
        return null;
    }

}
