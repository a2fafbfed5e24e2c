// Stand-in for an emoji2 internal (EmojiEditableFactory, package-private in androidx.emoji2 views-helper 1.2) under
// the name the merged class ads.nativead.NativeAdHolder (kind 20) uses: the shared Editable factory of emoji EditTexts.
package app.emoji.widget;

import android.text.Editable;

public class EmojiEditFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile Editable.Factory instance;
    public static Class<?> watcherClass;
}
