// Stand-in for a AndroidX Lifecycle (as AppLovin's fullscreen presenter takes it) internal (r_2 as the merged code
// names it), not served by any registry: only the members the app's merged classes call, with plain bodies.
package androidx.lifecycle;

public class r_2 {
}
