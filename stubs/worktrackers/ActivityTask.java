// Stand-in for a WorkManager (ConstraintTracker) internal under the name the merged code gives it
// (worktrackers.ActivityTask): only the members the app's merged classes call, with plain bodies.
package worktrackers;

public class ActivityTask<T> {
    /** The tracked state. */
    public T currentState;
}
