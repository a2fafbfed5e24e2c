// Stand-in for an InMobi SDK internal (hd as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.inmobi.media;

public class hd {
    public static void b(h_2 owner, com.inmobi.commons.core.configs.AdConfig config, id request, f5_2 listener) {
    }
}
