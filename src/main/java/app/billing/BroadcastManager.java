package app.billing;

import android.content.Context;

public final class BroadcastManager {

    public final Context a;
    public final q listenerHolder;

    public BroadcastManager(Context context, PurchaseUpdateListener listener) {
        a = context;
        listenerHolder = new q(this, listener);
    }

}
