/*
 * Ties the application context to a q receiver that forwards purchase broadcasts to the listener.
 */
package app.billing;

import android.content.Context;

public final class BroadcastManager {

    public final Context context;
    public final q listenerHolder;

    public BroadcastManager(Context context, PurchaseUpdateListener listener) {
        this.context = context;
        listenerHolder = new q(this, listener);
    }

}
