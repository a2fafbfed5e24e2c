// Stand-in for a Media3 (AudioSink.AudioTrackConfig) internal under the name the merged code gives it
// (audio.AudioTrackConfig; the served library keeps this internal, and the merged code reaches its R8 names): only
// the members the app's merged classes call, with plain bodies.
package audio;

public class AudioTrackConfig {
}
