// Stand-in for a Media3 (AudioSink.AudioTrackConfig) internal under the name the merged code gives it
// (audio.AudioTrackConfig): only the members the app's merged classes call, with plain bodies.
package audio;

public class AudioTrackConfig {
}
