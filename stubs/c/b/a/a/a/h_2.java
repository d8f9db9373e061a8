// Stand-in for the billing service's purchase details: names the product that was bought.
package c.b.a.a.a;

public final class h_2 {
    private final String productId;

    h_2(String productId) {
        this.productId = productId;
    }

    /** The id of the purchased product. */
    public String a() {
        return productId;
    }

    @Override
    public String toString() {
        return "h_2{" + productId + "}";
    }
}
