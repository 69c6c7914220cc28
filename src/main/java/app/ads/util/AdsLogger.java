/*
 * Writes an error-level log line, "Remote call failed", with the given tag and throwable.
 */
package app.ads.util;

import android.util.Log;

public class AdsLogger {

    public static void logError(String tag, Throwable error) {
        Log.e(tag, "Remote call failed", error);
    }

}
