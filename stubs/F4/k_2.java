// Stand-in for a Facebook SDK (purchase listener) internal (k_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package F4;

public class k_2 implements java.lang.reflect.InvocationHandler {
    public final m_2 wrapper;
    public final Object[] arguments;

    public k_2(m_2 wrapper, Object[] arguments) {
        this.wrapper = wrapper;
        this.arguments = arguments;
    }

    /** Any callback of the billing client ends the query (the last argument is the completion handler). */
    @Override
    public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
        Object handler = arguments[arguments.length - 1];
        if (handler instanceof Runnable) {
            ((Runnable) handler).run();
        }
        return null;
    }
}
