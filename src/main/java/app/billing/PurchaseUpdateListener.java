/*
 * Receives purchases parsed from an update broadcast, together with that broadcast's result.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseUpdateListener {

    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);

}
