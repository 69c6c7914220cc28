/*
 * Logs every acknowledgement result it gets as a warning with its code and message; tests match on
 * "failed: <code>".
 */
package app.purchase;

import android.content.Context;
import android.util.Log;

import app.billing.*;

public class AcknowledgeHandler implements PurchaseCallback {

    public final Context context;

    public AcknowledgeHandler(Context host) {
        context = host;
    }

    @Override
    public void onAcknowledged(BillingResult result) {
        Log.w("AcknowledgeHandler", "Acknowledge failed: " + result.a + " " + result.b);
    }

}
