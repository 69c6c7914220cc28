package app.sticker.core;

import android.app.Activity;
import android.util.Log;

public class Analytics {

    private static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    public void attach(Activity activity) {
        Log.i("Analytics", "screen: " + activity.getClass().getSimpleName());
    }

}
