// Stand-in for InMobi SDK's InMobiUnifiedIdService, which no registry we use serves: only the members the app's
// merged classes call, with plain bodies.
package com.inmobi.unifiedId;

public final class InMobiUnifiedIdService {
    public static void a() {
    }
}
