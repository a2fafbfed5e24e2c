// Stand-in for a Facebook SDK internal (i_2 as the merged code names it; the served library keeps this internal, and
// the merged code reaches its R8 names): only the members the app's merged classes call, with plain bodies.
package I4;

public class i_2 {
    /** The directory model and rule files are kept in. */
    public static java.io.File b() {
        java.io.File dir = new java.io.File(System.getProperty("java.io.tmpdir"), "facebook_ml");
        dir.mkdirs();
        return dir;
    }
}
