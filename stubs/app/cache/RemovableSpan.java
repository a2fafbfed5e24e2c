// Stand-in for a media3 internal (DeleteTextSpan: marks subtitle text to drop) under the name the merged class
// app.cache.AssetCache (TTML subtitle) looks up.
package app.cache;

public class RemovableSpan {
}
