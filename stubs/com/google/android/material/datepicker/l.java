// Stand-in for a Material Components internal (l as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package com.google.android.material.datepicker;

public class l {
    /** Hands the picked date over (the merged click listener then throws, as the app's code does). */
    public void i0() {
    }
}
