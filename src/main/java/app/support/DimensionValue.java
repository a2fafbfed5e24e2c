/*
 * Parses a number with an optional trailing w or h unit and resolves it against one of two base
 * values.
 */
package app.support;

import android.text.TextUtils;

public final class DimensionValue {
    public float value;
    public int unit;

    public static DimensionValue parse(String string) {
        // Null or empty input, and text Float.valueOf rejects, both give null rather than an
        // exception.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            DimensionValue result = new DimensionValue();
            int length = string.length() - 1;
            char charAt = string.charAt(length);
            if (charAt == 'w') {
                result.value = Float.valueOf(string.substring(0, length));
                result.unit = 1;
            } else if (charAt == 'h') {
                result.value = Float.valueOf(string.substring(0, length));
                result.unit = 2;
            } else {
                result.value = Float.valueOf(string);
                result.unit = 0;
            }
            return result;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Unit 1 gives a percentage of f, unit 2 a percentage of f2, anything else the raw value; e.g.
     * "50w" with f = 400 yields 200.
     */
    public final float resolve(float f, float f2) {
        int i = this.unit;
        if (i == 1) {
            return (this.value * f) / 100.0f;
        }
        return i == 2 ? (this.value * f2) / 100.0f : this.value;
    }
}
