// Stand-in for a WorkManager (SettableFuture) internal (k_2 as the merged code names it; the served library keeps
// this internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with
// plain bodies.
package G2;

public class k_2 {
    public Object future;
    public boolean cancelled;

    public boolean cancel(boolean mayInterrupt) {
        cancelled = true;
        return true;
    }

    public boolean k(Object future) {
        this.future = future;
        return true;
    }

    public boolean i(Object value) {
        this.future = value;
        return true;
    }
}
