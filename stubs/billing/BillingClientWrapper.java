// Stand-in for a Facebook SDK (InAppPurchaseBillingClientWrapper) internal under the name the merged code gives it
// (billing.BillingClientWrapper; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package billing;

public class BillingClientWrapper {
    /** The billing client, its class, its listener interface and the query method. */
    public Object client;
    public Class<?> clientClass = Object.class;
    public Class<?> listenerInterface = Runnable.class;
    public java.lang.reflect.Method queryMethod;
    public final ParamsFactory paramsFactory = new ParamsFactory();

    /** Builds the query parameters. */
    public static class ParamsFactory {
        public Object create(SkuType type, java.util.List<String> skuIds) {
            return skuIds;
        }
    }
}
