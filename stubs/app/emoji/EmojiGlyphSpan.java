// Stand-in for an emoji2 internal (the replacement span of an emoji glyph) under the name the merged class
// ads.nativead.NativeAdHolder uses.
package app.emoji;

public class EmojiGlyphSpan {
    public final EmojiGlyph glyph;

    public EmojiGlyphSpan(EmojiGlyph glyph) {
        this.glyph = glyph;
    }
}
