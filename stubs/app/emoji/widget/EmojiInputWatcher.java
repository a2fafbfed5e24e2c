// Stand-in for an emoji2 internal (EmojiTextWatcher, package-private in androidx.emoji2 views-helper 1.2) under the
// name the merged class ads.nativead.NativeAdHolder (kind 20) uses: watches an EditText's input.
package app.emoji.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EmojiInputWatcher implements TextWatcher {
    public final EditText editText;

    public EmojiInputWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
