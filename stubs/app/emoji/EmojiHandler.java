// Stand-in for an emoji2 internal (EmojiProcessor.EmojiProcessCallback, package-private in androidx.emoji2 1.2) under
// the name the merged class ads.nativead.NativeAdHolder implements.
package app.emoji;

public interface EmojiHandler {
    boolean applyInputFilter(CharSequence charSequence, int start, int end, EmojiGlyph glyph);

    Object getResult();
}
