// Stand-in for InMobi SDK's InMobiUnifiedIdService (the SDK is not on our class path): only the members the app's
// merged classes call, with plain bodies.
package com.inmobi.unifiedId;

public final class InMobiUnifiedIdService {
    public static void a() {
    }
}
