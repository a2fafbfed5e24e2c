// Stand-in for an AndroidX Core (font callback) internal (j_2 as the merged code names it; the served library keeps
// this internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with
// plain bodies.
package M;

public class j_2 {
    public android.graphics.Typeface typeface;

    public void onFontRetrieved(android.graphics.Typeface typeface) {
        this.typeface = typeface;
    }
}
