// Stand-in for a media3 internal listener interface (playback/audio renderer events) under the name the merged class
// app.adapters.MultiCallbackAdapter implements; it declares nothing that class overrides.
package playback;

public interface PlaybackListener {
}
