// Stand-in for a WorkManager (ListenableWorker.Result.retry) internal (p_2 as the merged code names it), not served
// by any registry: only the members the app's merged classes call, with plain bodies.
package androidx.work;

public class p_2 {
}
