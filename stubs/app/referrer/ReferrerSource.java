// Stand-in for a Tenjin SDK internal (the install referrer stores; Tenjin is not served) under the name the merged
// class app.cache.AssetCache uses.
package app.referrer;

public enum ReferrerSource {
    Google,
    Huawei
}
