// Stand-in for Coil's Fetcher.Factory under the name the merged class app.cache.AssetCache (registry builder) takes.
package app.fetch;

public interface TypeKey {
}
