// Stand-in for a Facebook SDK (InAppPurchaseBillingClientWrapperV5V7) internal (m_2 as the merged code names it; the
// served library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged
// classes call, with plain bodies.
package F4;

public class m_2 {
    /** The billing client and its class, the listener interface, the query method and the params builder's class and methods. */
    public Object a;
    public Class<?> b;
    public Class<?> o;
    public java.lang.reflect.Method q;
    public Class<?> k;
    public Class<?> i;
    public java.lang.reflect.Method r;
    public java.lang.reflect.Method t;
    public java.lang.reflect.Method s;
}
