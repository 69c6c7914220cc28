/*
 * Handles the product query result for the sticker list screen.
 */
package app.purchase;

import android.util.Log;

import app.billing.*;

import com.zalraria.animated.activities.StickerPackListActivity;

import java.util.List;

public class QueryResponseHandler implements ErrorCallback {

    public final StickerPackListActivity activity;

    public QueryResponseHandler(StickerPackListActivity host) {
        activity = host;
    }

    @Override
    public void onResult(BillingResult result, List<Product> products) {
        Log.d("QueryResponseHandler", "onResult: " + result.a);
        // Only a successful, non-empty result wires the purchase image, and only the first product
        // is offered; otherwise the image's click listener is left unchanged.
        if (result.a == 0 && !products.isEmpty()) {
            activity.inAppImage.setOnClickListener(view -> activity.billingClient.launchBillingFlow(activity, products.get(0)));
        }
    }

}
