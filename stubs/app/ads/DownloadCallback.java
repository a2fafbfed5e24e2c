// Stand-in for a Facebook SDK internal under the name the merged code gives it (app.ads.DownloadCallback; the served
// library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes
// call, with plain bodies.
package app.ads;

public class DownloadCallback implements H4.j_2 {
    public final int kind;
    public final Object rule;
    public final Object model;
    /** The downloaded or found rule file, once handed over. */
    public java.io.File file;

    public DownloadCallback(int kind, Object rule, Object model) {
        this.kind = kind;
        this.rule = rule;
        this.model = model;
    }

    @Override
    public void a(java.io.File file) {
        this.file = file;
    }
}
