// Stand-in for a Facebook SDK (purchase history listener) internal (i_2 as the merged code names it; the served
// library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes
// call, with plain bodies.
package F4;

public class i_2 implements java.lang.reflect.InvocationHandler {
    public final l wrapper;
    public final u_2 productType;
    public final Runnable completionHandler;

    public i_2(l wrapper, u_2 productType, Runnable completionHandler) {
        this.wrapper = wrapper;
        this.productType = productType;
        this.completionHandler = completionHandler;
    }

    /** Any callback of the billing client ends the query. */
    @Override
    public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
        completionHandler.run();
        return null;
    }
}
