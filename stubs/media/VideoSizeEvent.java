// Stand-in for media3's VideoSize under the name the merged class app.adapters.MultiCallbackAdapter passes on.
package media;

public class VideoSizeEvent {
    public final int width;
    public final int height;

    public VideoSizeEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
