// Stand-in for a Facebook SDK (billing listener) internal under the name the merged code gives it
// (billing.BillingInvocationHandler; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package billing;

public class BillingInvocationHandler implements java.lang.reflect.InvocationHandler {
    public final Object wrapper;
    public final Object handler;

    public BillingInvocationHandler(Object wrapper, Object handler) {
        this.wrapper = wrapper;
        this.handler = handler;
    }

    /** Any callback of the billing client ends the query by running the completion handler. */
    @Override
    public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
        Object h = handler instanceof Object[] ? ((Object[]) handler)[0] : handler;
        if (h instanceof Runnable) {
            ((Runnable) h).run();
        }
        return null;
    }
}
