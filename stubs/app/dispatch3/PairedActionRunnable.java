// Stand-in for a Media3 (a listener notification) internal under the name the merged code gives it
// (app.dispatch3.PairedActionRunnable; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package app.dispatch3;

public class PairedActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairedActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }
}
