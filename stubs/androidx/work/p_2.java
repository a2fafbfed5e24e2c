// Stand-in for a WorkManager (ListenableWorker.Result.retry) internal (p_2 as the merged code names it; the served
// library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes
// call, with plain bodies.
package androidx.work;

public class p_2 {
}
