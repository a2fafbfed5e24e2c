// Stand-in for an emoji2 internal (the glyph record of TypefaceEmojiRasterizer as EmojiProcessor passes it; its
// members are restricted in androidx.emoji2 1.2) under the name the merged class ads.nativead.NativeAdHolder uses.
package app.emoji;

public class EmojiGlyph {
    /** Bit 4 marks an emoji the system renders itself (no span is added). */
    public int flags;
}
