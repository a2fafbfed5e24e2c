/*
 * Value object for text layout parameters: a TextPaint, a direction heuristic, a break strategy
 * and a hyphenation frequency. It is built from those values or from an existing
 * PrecomputedText.Params. Only the paint reference is held, so equals, hashCode and toString read
 * the paint's current settings rather than a snapshot.
 */
package text.compat;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextParams {
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;

    public TextParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        // On API 29 and later the values also pass through a PrecomputedText.Params builder; the
        // built result is not kept, only the four fields below.
        if (Build.VERSION.SDK_INT >= 29) {
            PrecomputedText.Params.Builder createParamsBuilder = TextCompat.createParamsBuilder(textPaint);
            createParamsBuilder.setBreakStrategy(breakStrategy);
            createParamsBuilder.setHyphenationFrequency(hyphenationFrequency);
            createParamsBuilder.setTextDirection(textDirectionHeuristic);
            TextCompat.buildParams(createParamsBuilder);
        }
        this.textPaint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Reads all four values from the given Params' getters, with no version check in this
     * constructor.
     */
    public TextParams(PrecomputedText.Params params) {
        TextPaint textPaint = params.getTextPaint();
        this.textPaint = textPaint;
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextParams)) {
            return false;
        }
        TextParams textParams = (TextParams) obj;
        int otherBreakStrategy = textParams.breakStrategy;
        // The int fields are compared first, so a mismatch returns before any paint getter runs.
        if (this.breakStrategy != otherBreakStrategy || this.hyphenationFrequency != textParams.hyphenationFrequency) {
            return false;
        }
        TextPaint textPaint = this.textPaint;
        // Float settings use plain !=, so values must match exactly. A NaN size never equals
        // another object; only the identity check above lets it equal itself.
        if (textPaint.getTextSize() != textParams.textPaint.getTextSize() || textPaint.getTextScaleX() != textParams.textPaint.getTextScaleX() || textPaint.getTextSkewX() != textParams.textPaint.getTextSkewX() || textPaint.getLetterSpacing() != textParams.textPaint.getLetterSpacing() || !TextUtils.equals(textPaint.getFontFeatureSettings(), textParams.textPaint.getFontFeatureSettings())) {
            return false;
        }
        if (textPaint.getFlags() != textParams.textPaint.getFlags() || textPaint.isElegantTextHeight() != textParams.textPaint.isElegantTextHeight() || !textPaint.getTextLocales().equals(textParams.textPaint.getTextLocales())) {
            return false;
        }
        // Typeface is compared null-safely with equals, while the direction heuristic must be the
        // same instance.
        return (textPaint.getTypeface() == null ? textParams.textPaint.getTypeface() == null : textPaint.getTypeface().equals(textParams.textPaint.getTypeface())) && this.textDirection == textParams.textDirection;
    }

    @Override
    public final int hashCode() {
        // Hashes the same paint settings that equals compares except the font feature settings, so
        // equal objects still get equal hashes.
        TextPaint textPaint = this.textPaint;
        return Objects.hash(Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocales(), textPaint.getTypeface(), Boolean.valueOf(textPaint.isElegantTextHeight()), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
    }

    @Override
    public final String toString() {
        // Produces output like "{textSize=14.0, textScaleX=1.0, ...}"; variation settings are
        // printed even though equals ignores them.
        StringBuilder sb = new StringBuilder("{");
        StringBuilder sb2 = new StringBuilder("textSize=");
        TextPaint textPaint = this.textPaint;
        sb2.append(textPaint.getTextSize());
        sb.append(sb2.toString());
        sb.append(", textScaleX=" + textPaint.getTextScaleX());
        sb.append(", textSkewX=" + textPaint.getTextSkewX());
        sb.append(", letterSpacing=" + textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        sb.append(", textLocale=" + textPaint.getTextLocales());
        sb.append(", typeface=" + textPaint.getTypeface());
        sb.append(", variationSettings=" + textPaint.getFontVariationSettings());
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
}
