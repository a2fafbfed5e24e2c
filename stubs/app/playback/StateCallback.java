// Stand-in for a media3 internal (the listener of a state held on two loopers) under the name the merged class
// app.cache.AssetCache (kind 16) keeps.
package app.playback;

public interface StateCallback {
    void onStateChanged(Object oldState, Object newState);
}
