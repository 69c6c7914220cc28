/*
 * Receives purchase update broadcasts, parses each purchase JSON string and hands the purchases,
 * with the broadcast's result, to the listener.
 */
package app.billing;

import android.content.*;

import app.billing.internal.BillingHelper;

import com.android.billingclient.api.Purchase;

import java.util.*;

import org.json.JSONException;

public final class q extends BroadcastReceiver {

    public final PurchaseUpdateListener listener;
    public boolean b;
    public final BroadcastManager c;

    public q(BroadcastManager manager, PurchaseUpdateListener updateListener) {
        c = manager;
        listener = updateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<Purchase> purchases = new ArrayList<>();
        ArrayList<String> list = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        // A missing list gives an empty purchase list; an entry that fails to parse is logged and
        // skipped, so the others still arrive.
        for (int i = 0; list != null && i < list.size(); i++) {
            try {
                purchases.add(new Purchase(list.get(i)));
            } catch (JSONException e) {
                BillingHelper.logWarning("BillingClient", e.toString());
            }
        }
        // Extras without RESPONSE_CODE give code 0, and an intent with no extras at all gives 6.
        listener.onPurchasesUpdated(BillingHelper.getResult(intent.getExtras(), "BillingClient"), purchases);
    }

}
