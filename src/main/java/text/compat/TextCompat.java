/*
 * Static wrappers over Android text and drawable calls: stop an AnimatedImageDrawable from
 * repeating, create a default typeface with a given weight and italic flag, and make and build
 * PrecomputedText.Params builders.
 */
package text.compat;

import android.graphics.Typeface;
import android.graphics.drawable.AnimatedImageDrawable;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class TextCompat {
    public static void disableLooping(AnimatedImageDrawable animatedImageDrawable) {
        animatedImageDrawable.setRepeatCount(0);
    }

    public static Typeface createTypeface(int weight, boolean italic) {
        return Typeface.create(Typeface.DEFAULT, weight, italic);
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        // The built Params is not returned to the caller.
        builder.build();
    }
}
