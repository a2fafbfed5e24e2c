// Stand-in for a Media3 (AudioSink.Listener) internal under the name the merged code gives it
// (playback.AudioEventListener): only the members the app's merged classes call, with plain bodies.
package playback;

public interface AudioEventListener {
}
