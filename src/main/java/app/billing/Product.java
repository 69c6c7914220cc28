/*
 * Product reference that holds only its id, used both to query and to buy.
 */
package app.billing;

public final class Product {

    public final String id;

    public Product(String productId) {
        id = productId;
    }

}
