// Stand-in for a Tapjoy (error types) internal under the name the merged code gives it (app.wrap.MediaTrack; the SDK
// is not on our class path): only the members the app's merged classes call, with plain bodies.
package app.wrap;

public final class MediaTrack {
    public static final String SDK_ERROR = "SDK_ERROR";
}
