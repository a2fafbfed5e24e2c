// Stand-in for an IronSource (LevelPlay) internal (hm as the merged code names it; the SDK is not on our class
// path): only the members the app's merged classes call, with plain bodies.
package com.ironsource;

public class hm {
    public static void s(hm adUnit, long timestamp, com.unity3d.mediation.LevelPlayAdError error) {
    }
}
