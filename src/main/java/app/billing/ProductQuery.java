/*
 * Runs on the billing pool to look up product details. It sends the requested ids to the service,
 * turns each returned JSON entry into a Product by its productId, and posts the outcome to the
 * callback on the main looper.
 */
package app.billing;

import android.os.Bundle;

import app.billing.internal.BillingHelper;

import java.util.*;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class ProductQuery implements Callable {

    public final BillingImpl billingImpl;
    public final String type;
    public final List<Product> products;
    public final ErrorCallback callback;

    public ProductQuery(BillingImpl billing, String skuType, List<Product> list, ErrorCallback back) {
        billingImpl = billing;
        type = skuType;
        products = list;
        callback = back;
    }

    @Override
    public Object call() {
        ArrayList<String> ids = new ArrayList<>();
        products.forEach(product -> ids.add(product.id));
        Bundle request = new Bundle();
        request.putStringArrayList("ITEM_ID_LIST", ids);
        try {
            Bundle bundle = billingImpl.service.getSkuDetails(3, billingImpl.context.getPackageName(), type, request);
            BillingResult result = BillingHelper.getResult(bundle, "BillingClient");
            List<Product> details = new ArrayList<>();
            // A non-zero code leaves details empty, so the callback gets the service's result with
            // no products.
            if (result.a == 0) {
                // A success bundle without DETAILS_LIST, or an entry without productId, throws.
                // The catch then reports through ErrorNotifier and drops any products already
                // parsed.
                for (String json : bundle.getStringArrayList("DETAILS_LIST")) {
                    details.add(new Product(new JSONObject(json).getString("productId")));
                }
            }
            billingImpl.b().post(() -> callback.onResult(result, details));
        } catch (Exception e) {
            BillingHelper.logWarning("BillingClient", e.toString());
            billingImpl.b().post(new ErrorNotifier(callback));
        }
        return null;
    }

}
