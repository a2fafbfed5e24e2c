// Stand-in for a Media3 (a listener notification) internal (a_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package O8;

public class a_2 implements Runnable {
    public final Object listener;
    public final Object callback;
    public final w0.b0_2 error;
    public final int kind;

    public a_2(Object listener, Object callback, w0.b0_2 error, int kind) {
        this.listener = listener;
        this.callback = callback;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
