// Stand-in for a AndroidX Core (CancellationSignal.OnCancelListener) internal (c_2 as the merged code names it), not
// served by any registry: only the members the app's merged classes call, with plain bodies.
package R;

public interface c_2 {
    void g();
}
