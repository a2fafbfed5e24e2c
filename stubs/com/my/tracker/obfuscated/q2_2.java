// Stand-in for a myTracker internal (q2_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.tracker.obfuscated;

public class q2_2 {
}
