// Stand-in for Coil's Mapper under the name the merged class app.cache.AssetCache (registry builder) takes.
package app.mapping;

public interface SerializerKey {
}
