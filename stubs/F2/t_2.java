// Stand-in for a WorkManager (WorkForegroundRunnable) internal (t_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package F2;

public class t_2 {
    public Holder a = new Holder();
    public androidx.work.ListenableWorker d;

    /** The future the foreground info goes to. */
    public static class Holder {
        public Object a;
    }
}
