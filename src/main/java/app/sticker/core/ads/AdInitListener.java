/*
 * Logs an info line when its initialisation callback is called.
 */
package app.sticker.core.ads;

import android.util.Log;

import d.e.b.a.h.a.su;

public class AdInitListener implements su.InitListener {

    @Override
    public void onInitialized() {
        Log.i("AdInitListener", "Ads SDK initialised");
    }

}
