// Stand-in for a WorkManager (ConstraintTrackingWorker's private state) internal under the name the merged code
// gives it (workers.ConstraintTrackingWorker; the served library keeps this internal, and the merged code reaches
// its R8 names): only the members the app's merged classes call, with plain bodies.
package workers;

public class ConstraintTrackingWorker {
    /** The lock, whether constraints are unmet, and the worker's future. */
    public final Object b = new Object();
    public boolean c;
    public final G2.k_2 d = new G2.k_2();
}
