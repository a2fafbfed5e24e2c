// Stand-in for an InMobi SDK internal (z6 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class z6 {
}
