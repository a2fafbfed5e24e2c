// Stand-in for a library internal the merged code names app.entries.EntryFields (MappingFunction kind 9 reads its
// keyType once before the lookup): the type of the entries' keys.
package app.entries;

public final class EntryFields {
    public static final Class<?> keyType = Object.class;

    private EntryFields() {
    }
}
