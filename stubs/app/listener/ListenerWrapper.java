// Stand-in for a lifecycle internal (the saved-state provider of SavedStateHandle) under the name the merged class
// app.cache.AssetCache (kind 15) creates: its owner and a kind.
package app.listener;

public class ListenerWrapper {
    public final Object owner;
    public final int kind;

    public ListenerWrapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
