// Stand-in for AppLovin MAX's MediationServiceImpl (the SDK is not on our class path): only the members the app's
// merged classes call, with plain bodies.
package com.applovin.impl.mediation;

public class MediationServiceImpl {
    public static void d(MediationServiceImpl service, com.applovin.impl.t2_2 adapter, com.applovin.impl.mediation.h_2 parameters, android.app.Activity activity, com.applovin.impl.mediation.ads.a_2.a_3 listener) {
    }
}
