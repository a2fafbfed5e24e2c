// Stand-in for a WorkManager (ConstraintController) internal under the name the merged code gives it
// (workconstraints.ConstraintController): only the members the app's merged classes call, with plain bodies.
package workconstraints;

public class ConstraintController<T> {
    public T currentValue;
    /** Told when the constraint changes. */
    public Object callback;
    /** The last value the callback was told about. */
    public Object reported;

    public void updateCallback(Object callback, T value) {
        this.reported = value;
    }
}
