// Stand-in for a Media3 (a settable result or listener) internal under the name the merged code gives it
// (D0.SettableResult; the served library keeps this internal, and the merged code reaches its R8 names): only the
// members the app's merged classes call, with plain bodies.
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
