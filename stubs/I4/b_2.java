// Stand-in for a Facebook SDK internal (b_2 as the merged code names it; the served library keeps this internal, and
// the merged code reaches its R8 names): only the members the app's merged classes call, with plain bodies.
package I4;

public class b_2 {
    /** Names of stored tensors mapped to the names the model reads them under. */
    public static java.util.Map<String, String> m = new java.util.HashMap<>();
    public final java.util.Map<String, a_2> weights;

    public b_2(java.util.Map<String, a_2> weights) {
        this.weights = weights;
    }
}
