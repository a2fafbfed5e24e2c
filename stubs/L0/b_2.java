// Stand-in for a Media3 (HLS playlist bundle) internal (b_2 as the merged code names it; the served library keeps
// this internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with
// plain bodies.
package L0;

public class b_2 {
    /** Until when the playlist is excluded (elapsed realtime ms). */
    public long h;
    /** Whether a load is pending. */
    public boolean i;
    public android.net.Uri uri;
    public boolean forced;

    public void c(boolean forced) {
        this.forced = forced;
    }

    public void d(android.net.Uri uri) {
        this.uri = uri;
    }
}
