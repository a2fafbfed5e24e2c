// Stand-in for an AndroidX Lifecycle (as AppLovin's fullscreen presenter takes it) internal (r_2 as the merged code
// names it; the served library keeps this internal, and the merged code reaches its R8 names): only the members the
// app's merged classes call, with plain bodies.
package androidx.lifecycle;

public class r_2 {
}
