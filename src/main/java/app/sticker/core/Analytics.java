/*
 * Logs the simple class name of an attached activity; getInstance builds a new object on each
 * call.
 */
package app.sticker.core;

import android.app.Activity;
import android.util.Log;

public class Analytics {

    public static Analytics getInstance() {
        return new Analytics();
    }

    public void attach(Activity activity) {
        Log.i("Analytics", "screen: " + activity.getClass().getSimpleName());
    }

}
