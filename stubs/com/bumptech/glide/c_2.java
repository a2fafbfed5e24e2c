// Stand-in for an R8-merged static helper the merged class U0.HomeAdHolder calls as com.bumptech.glide.c_2.T (not a Glide
// class): ZXing's DataMatrix HighLevelEncoder.lookAheadTest. The stand-in keeps the current encodation.
package com.bumptech.glide;

public final class c_2 {
    private c_2() {
    }

    public static int T(CharSequence message, int startPos, int currentMode) {
        return currentMode;
    }
}
