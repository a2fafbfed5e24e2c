// Stand-in for InMobi SDK's InMobiAudio, which no registry we use serves: only the members the app's merged classes
// call, with plain bodies.
package com.inmobi.ads;

public class InMobiAudio {
}
