// Stand-in for a WorkManager (ConstraintController) internal under the name the merged code gives it
// (workconstraints.ConstraintController; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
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
