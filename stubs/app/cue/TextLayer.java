// Stand-in for media3's Cue.Builder as the merged class app.cache.AssetCache (TTML subtitle) fills it (fields set
// directly) under the name it uses.
package app.cue;

public class TextLayer {
    public CharSequence text;
    public float line = -3.4028235E38f;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38f;
    public float size = -3.4028235E38f;
    public float textSize = -3.4028235E38f;
    public int textSizeType = Integer.MIN_VALUE;
    public int verticalType = Integer.MIN_VALUE;

    public ImageLayer build() {
        return new ImageLayer(text, null, null, null, line, lineType, lineAnchor, position, Integer.MIN_VALUE,
                textSizeType, textSize, size, -3.4028235E38f, false, -16777216, verticalType, 0.0f);
    }
}
