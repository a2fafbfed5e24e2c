// Stand-in for a Facebook SDK (suggested events) internal (a_2 as the merged code names it), not served by any
// registry: only the members the app's merged classes call, with plain bodies.
package L4;

public class a_2 {
    /** Records the event predicted for the button. */
    public static void j(String event, String buttonText, float[] features) {
    }
}
