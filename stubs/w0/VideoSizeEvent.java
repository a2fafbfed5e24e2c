// Stand-in for media3's VideoSize under the name w0.VideoSizeEvent the merged class U0.HomeAdHolder receives.
package w0;

public class VideoSizeEvent {
    public final int width;
    public final int height;

    public VideoSizeEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
