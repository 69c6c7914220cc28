/*
 * Logging wrappers, plus helpers that turn a service reply Bundle into a BillingResult.
 */
package app.billing.internal;

import android.os.Bundle;
import android.util.Log;

import app.billing.BillingResult;

public final class BillingHelper {

    /**
     * API version sent with the in-app support check when the service connects.
     */
    public static final int versionCode = 9;

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static int getResponseCode(Bundle bundle, String tag) {
        // A null bundle counts as error code 6, while a bundle lacking RESPONSE_CODE reads as 0,
        // which is success.
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE");
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static BillingResult getResult(Bundle bundle, String tag) {
        return new BillingResult(getResponseCode(bundle, tag), getDebugMessage(bundle, tag));
    }

}
