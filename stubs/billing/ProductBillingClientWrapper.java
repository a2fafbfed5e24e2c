// Stand-in for a Facebook SDK (InAppPurchaseBillingClientWrapper, product details) internal under the name the
// merged code gives it (billing.ProductBillingClientWrapper; the served library keeps this internal, and the merged
// code reaches its R8 names): only the members the app's merged classes call, with plain bodies.
package billing;

public class ProductBillingClientWrapper {
    public Object client;
    public Class<?> clientClass = Object.class;
    public Class<?> listenerInterface = Runnable.class;
    public java.lang.reflect.Method queryMethod;

    /** The query parameters, or null when none can be built. */
    public Object createParams(SkuType type, java.util.List<String> productIds) {
        return productIds.isEmpty() ? null : productIds;
    }
}
