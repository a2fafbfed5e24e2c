// Stand-in for a WorkManager (ConstraintTracker) internal under the name the merged code gives it
// (worktrackers.ActivityTask; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package worktrackers;

public class ActivityTask<T> {
    /** The tracked state. */
    public T currentState;
}
