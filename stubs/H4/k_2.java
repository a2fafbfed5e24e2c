// Stand-in for a Facebook SDK internal (k_2 as the merged code names it; the served library keeps this internal, and
// the merged code reaches its R8 names): only the members the app's merged classes call, with plain bodies.
package H4;

public class k_2 {
    private final String url;
    private final java.io.File destination;
    private final j_2 callback;

    public k_2(String url, java.io.File destination, j_2 callback) {
        this.url = url;
        this.destination = destination;
        this.callback = callback;
    }

    /** Downloads the url into the destination on a background thread, then hands the file to the callback. */
    public void execute() {
        new Thread(() -> {
            try (java.io.InputStream in = new java.net.URL(url).openStream();
                 java.io.OutputStream out = new java.io.FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                callback.a(destination);
            } catch (java.io.IOException e) {
                // A failed download leaves the callback uncalled.
            }
        }).start();
    }
}
