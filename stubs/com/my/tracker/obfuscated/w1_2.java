// Stand-in for a myTracker internal (w1_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.my.tracker.obfuscated;

public class w1_2 {
}
