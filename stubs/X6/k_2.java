// Stand-in for a Firebase (heartbeat) internal (k_2 as the merged code names it; the SDK is not on our class path):
// only the members the app's merged classes call, with plain bodies.
package X6;

public class k_2 {
    public void c(String value, boolean flag) {
    }
}
