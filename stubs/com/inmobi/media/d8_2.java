// Stand-in for an InMobi SDK internal class (com.inmobi.media, R8 name d8), not served by Maven Central: the click
// handler of an InMobi native view, as the app's merged click listener (ClickDispatcher kind 0) calls it.
package com.inmobi.media;

import android.view.View;

public class d8_2 {
    /** Handles a click on an InMobi view; the stand-in has no InMobi ads, so there is nothing to do. */
    public static void a(d8_2 owner, D7_2 asset, View view) {
    }

    public static void a(d8_2 owner, j8_2 asset, android.view.ViewGroup container) {
    }
}
