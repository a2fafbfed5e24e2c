// Stand-in for a Media3 (DefaultAudioSink's release state) internal under the name the merged code gives it
// (audio.AudioTrackSink; the served library keeps this internal, and the merged code reaches its R8 names): only the
// members the app's merged classes call, with plain bodies.
package audio;

public final class AudioTrackSink {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static java.util.concurrent.ExecutorService releaseExecutor;
}
