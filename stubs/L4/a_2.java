// Stand-in for a Facebook SDK (suggested events) internal (a_2 as the merged code names it; the served library keeps
// this internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with
// plain bodies.
package L4;

public class a_2 {
    /** Records the event predicted for the button. */
    public static void j(String event, String buttonText, float[] features) {
    }
}
