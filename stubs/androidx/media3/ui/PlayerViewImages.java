// Stand-in for a Media3 UI (PlayerView's image output) internal under the name the merged code gives it
// (androidx.media3.ui.PlayerViewImages; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package androidx.media3.ui;

public class PlayerViewImages extends PlayerView {
    public android.graphics.Bitmap image;

    public PlayerViewImages(android.content.Context context) {
        super(context);
    }

    /** Shows the image of the image output. */
    public static void a(PlayerViewImages view, android.graphics.Bitmap bitmap) {
        view.image = bitmap;
    }
}
