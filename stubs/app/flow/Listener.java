// Stand-in for a lifecycle internal (a state holder of SavedStateHandle) under the name the merged class
// app.cache.AssetCache (kind 15) keeps per key.
package app.flow;

public interface Listener {
    Object getValue();
}
