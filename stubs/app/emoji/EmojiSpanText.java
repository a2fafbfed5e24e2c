// Stand-in for an emoji2 internal (UnprecomputeTextOnModificationSpannable, package-private in androidx.emoji2 1.2)
// under the name the merged class ads.nativead.NativeAdHolder uses: a Spannable that takes the emoji spans.
package app.emoji;

import android.text.Spannable;

public class EmojiSpanText {
    public final Spannable text;

    public EmojiSpanText(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
