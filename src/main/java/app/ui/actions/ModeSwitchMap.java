/*
 * Maps each ViewMode ordinal to a fixed case number: MULTI to 1, SINGLE to 2, VIDEO to 3. Slots
 * that are not filled stay 0.
 */
package app.ui.actions;

import app.locale.ViewMode;

// Ordinal lookup table used by switches over ViewMode.
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$locale$ViewMode;

    static {
        int[] map = new int[ViewMode.values().length];
        // Each entry has its own try, so a constant missing at runtime leaves its slot at 0
        // instead of failing class initialization.
        try {
            map[ViewMode.MULTI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ViewMode.SINGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ViewMode.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$locale$ViewMode = map;
    }
}
