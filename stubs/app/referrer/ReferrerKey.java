// Stand-in for a Tenjin SDK internal (the stored parts of an install referrer) under the name the merged class
// app.cache.AssetCache uses.
package app.referrer;

public enum ReferrerKey {
    Referrer,
    ClickTimestamp,
    InstallTimestamp
}
