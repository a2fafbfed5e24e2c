// Stand-in for a Funsol billing helper internal (its product details and billing listener; the helper is not served)
// under the name the merged class U0.HomeAdHolder reads. Like the billing stand-in, it knows no products.
package X4;

import java.util.ArrayList;
import java.util.List;

public final class BillingState {
    public static Object listener;
    private static final List<Object> productDetails = new ArrayList<>();

    private BillingState() {
    }

    public static List<Object> getProductDetailsList() {
        return productDetails;
    }
}
