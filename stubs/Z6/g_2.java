// Stand-in for a Firebase (handler) internal (g_2 as the merged code names it; the SDK is not on our class path):
// only the members the app's merged classes call, with plain bodies.
package Z6;

public class g_2 {
    public void i(String key, java.util.List<?> values) {
    }
}
