// Stand-in for a Firebase (resolvable future) internal (h_2 as the merged code names it; the SDK is not on our class
// path): only the members the app's merged classes call, with plain bodies.
package S6;

public class h_2<V> extends y.g_2<V> {
}
