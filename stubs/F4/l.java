// Stand-in for a Facebook SDK (InAppPurchaseBillingClientWrapperV2V4) internal (l as the merged code names it; the
// served library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged
// classes call, with plain bodies.
package F4;

public class l {
    /** The billing client, its class, the listener interface and the query method. */
    public Object a;
    public Class<?> b;
    public Class<?> f;
    public java.lang.reflect.Method j;
}
