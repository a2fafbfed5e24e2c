// Stand-in for a Facebook SDK (billing client version) internal (t_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package F4;

public enum t_2 {
    V2_V4, V5_V7
}
