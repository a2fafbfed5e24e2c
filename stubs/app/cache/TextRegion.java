// Stand-in for a media3 internal (TtmlRegion) under the name the merged class app.cache.AssetCache (TTML subtitle)
// reads: the layout of one subtitle region.
package app.cache;

public class TextRegion {
    public final String id;
    public float position = -3.4028235E38f;
    public float line = -3.4028235E38f;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float width = -3.4028235E38f;
    public float height = -3.4028235E38f;
    public int textSizeType = Integer.MIN_VALUE;
    public float textSize = -3.4028235E38f;
    public int verticalType = Integer.MIN_VALUE;

    public TextRegion(String id) {
        this.id = id;
    }
}
