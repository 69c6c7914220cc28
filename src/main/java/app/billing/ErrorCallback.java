/*
 * Receives a product query result, posted to the main looper, with the products found.
 */
package app.billing;

import java.util.List;

public interface ErrorCallback {

    void onResult(BillingResult result, List<Product> products);

}
