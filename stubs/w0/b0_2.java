// Stand-in for a Media3 (PlaybackException) internal (b0_2 as the merged code names it; the served library keeps
// this internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with
// plain bodies.
package w0;

public class b0_2 extends Exception {
    public b0_2(Throwable cause) {
        super(cause);
    }

    /** The playback error for the exception. */
    public static b0_2 a(Exception cause) {
        return new b0_2(cause);
    }
}
