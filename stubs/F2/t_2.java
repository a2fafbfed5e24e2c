// Stand-in for a WorkManager (WorkForegroundRunnable) internal (t_2 as the merged code names it), not served by any
// registry: only the members the app's merged classes call, with plain bodies.
package F2;

public class t_2 {
    public Holder a = new Holder();
    public androidx.work.ListenableWorker d;

    /** The future the foreground info goes to. */
    public static class Holder {
        public Object a;
    }
}
