// Stand-in for a Material Components (BottomSheetBehavior's private insets state) internal under the name the merged
// code gives it (com.google.android.material.bottomsheet.BottomSheetBehaviorInsets; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package com.google.android.material.bottomsheet;

public class BottomSheetBehaviorInsets<V extends android.view.View> extends BottomSheetBehavior<V> {
    /** The top inset, and the bottom inset taken as padding. */
    public int w;
    public int v;
    /** The gesture inset at the bottom. */
    public int m;
    /** Which insets become padding (o bottom, p left, q right) or margins (s left, t right, u top). */
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    /** How often the peek height was updated. */
    public int peekUpdates;

    /** Updates the peek height after an inset changed. */
    public void P() {
        peekUpdates++;
    }
}
