// Stand-in for a AndroidX Activity (ActivityResultContract.SynchronousResult) internal under the name the merged
// code gives it (contract.ImmediateResult): only the members the app's merged classes call, with plain bodies.
package contract;

public class ImmediateResult {
    public Object value;
}
