// Stand-in for a media3 internal (a media source holding its loader, R8 name H0.h_2) as the merged class
// app.wrap.ObjectWrapper reads it: A is the loader whose a() checks for errors, C the stored error.
package H0;

import java.io.IOException;

public class h_2 {
    public Loader A = new Loader();
    public IOException C;

    /** The loader's error check (maybeThrowError). */
    public static class Loader {
        public void a() throws IOException {
        }
    }
}
