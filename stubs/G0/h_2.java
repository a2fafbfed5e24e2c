// Stand-in for a Media3 (an event dispatch) internal (h_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package G0;

public class h_2 implements Runnable {
    public final A_2.Dispatcher dispatcher;
    public final i_2 event;
    public final int kind;

    public h_2(A_2.Dispatcher dispatcher, i_2 event, int kind) {
        this.dispatcher = dispatcher;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
