// Stand-in for InMobi SDK's InMobiAudio (the SDK is not on our class path): only the members the app's merged
// classes call, with plain bodies.
package com.inmobi.ads;

public class InMobiAudio {
}
