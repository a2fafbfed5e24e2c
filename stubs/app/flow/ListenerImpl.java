// Stand-in for a lifecycle internal (the settable state holder of SavedStateHandle) under the name the merged class
// app.cache.AssetCache (kind 15) updates in set().
package app.flow;

public class ListenerImpl implements Listener {
    private Object value;

    public ListenerImpl(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
