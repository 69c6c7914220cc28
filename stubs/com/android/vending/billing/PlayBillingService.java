// Stand-in for Play billing: unpaid (user cancelled) unless a test sets paid.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.*;
import android.os.Bundle;

import app.billing.internal.BillingService;

import java.util.*;

public class PlayBillingService extends BillingService.Stub {

    public final Context context;
    public final Map<String, Boolean> acknowledgedByToken = new HashMap<>();
    public boolean paid;

    public PlayBillingService(Context host) {
        context = host;
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        // Reports support for every version, package and type.
        return 0;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle request) {
        ArrayList<String> details = new ArrayList<>();
        // Details hold only the product id; Play also returns price and title.
        request.getStringArrayList("ITEM_ID_LIST").forEach(id -> details.add("{\"productId\":\"" + id + "\"}"));
        Bundle bundle = response(0);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
        if (!paid) {
            return response(1);
        }
        // The purchase is delivered by broadcast rather than through a purchase activity.
        String token = UUID.randomUUID().toString();
        acknowledgedByToken.put(token, false);
        ArrayList<String> purchases = new ArrayList<>();
        purchases.add("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\",\"acknowledged\":false}");
        Intent update = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(packageName)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", purchases);
        Bundle bundle = response(0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(context, 0, update, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    @Override
    public Bundle acknowledgePurchase(int apiVersion, String packageName, String token, Bundle extras) {
        return response(acknowledgedByToken.replace(token, true) == null ? 8 : 0);
    }

    @Override
    public Bundle consumePurchase(int apiVersion, String packageName, String token, String payload, Bundle extras) {
        return response(acknowledgedByToken.remove(token) == null ? 8 : 0);
    }

}
