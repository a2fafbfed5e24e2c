// Stand-in for Coil's ComponentRegistry as the merged class app.cache.AssetCache (its builder, kind 6) reads it (the
// served Coil 2.6 names the last two lists fetcherFactories and decoderFactories).
package app.components;

import java.util.ArrayList;
import java.util.List;

public class ListBundle {
    public final List<Object> interceptors = new ArrayList<>();
    public final List<Object> mappers = new ArrayList<>();
    public final List<Object> keyers = new ArrayList<>();
    public final List<Object> fetchers = new ArrayList<>();
    public final List<Object> decoders = new ArrayList<>();
}
