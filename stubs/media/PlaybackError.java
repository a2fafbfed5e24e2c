// Stand-in for media3's VideoSink.VideoSinkException under the name the merged class app.adapters.MultiCallbackAdapter
// builds from a failed frame request.
package media;

public class PlaybackError extends Exception {
    public final Object request;

    public PlaybackError(Object request) {
        super("Video sink error");
        this.request = request;
    }

    public static PlaybackError from(Object request) {
        return new PlaybackError(request);
    }
}
