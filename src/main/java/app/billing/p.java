package app.billing;

public final class p {

    public final String a;

    public p(String productId) {
        a = productId;
    }

}
