// Stand-in for a Media3 (a settable result or listener) internal (SettableResult as the merged code names it), not
// served by any registry: only the members the app's merged classes call, with plain bodies.
package D0;

public class SettableResult {
    /** The value or error handed over, if any. */
    public Object result;
    /** The owner's state (its executor and listeners). */
    public Object b;

    public void a(Object value) {
        result = value;
    }

    public void H(Object error) {
        result = error;
    }
}
