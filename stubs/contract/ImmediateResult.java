// Stand-in for an AndroidX Activity (ActivityResultContract.SynchronousResult) internal under the name the merged
// code gives it (contract.ImmediateResult; the served library keeps this internal, and the merged code reaches its
// R8 names): only the members the app's merged classes call, with plain bodies.
package contract;

public class ImmediateResult {
    public Object value;
}
