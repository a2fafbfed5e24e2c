// Stand-in for InMobi SDK's InMobiBanner (the SDK is not on our class path): only the members the app's merged
// classes call, with plain bodies.
package com.inmobi.ads;

public class InMobiBanner {
    public static void a(InMobiBanner banner, kotlin.jvm.functions.Function0<?> action) {
    }
}
