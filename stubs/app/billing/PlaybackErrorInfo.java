// Stand-in for a Media3 (ExoPlaybackException) internal under the name the merged code gives it
// (app.billing.PlaybackErrorInfo; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package app.billing;

public class PlaybackErrorInfo extends Exception {
    /** The kind of failure (2 = unexpected). */
    public final int type;
    /** The error code (1003 = release timed out). */
    public final int errorCode;

    public PlaybackErrorInfo(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
