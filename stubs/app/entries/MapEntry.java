// Stand-in for a library internal the merged code names app.entries.MapEntry (MappingFunction kind 9 maps an entry to
// a lookup of its key): a key/value pair.
package app.entries;

public class MapEntry {
    public final Object key;
    public final Object value;

    public MapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
