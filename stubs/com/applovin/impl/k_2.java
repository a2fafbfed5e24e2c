// Stand-in for an AppLovin SDK internal (k_2 as the merged code names it; the SDK is not on our class path): only
// the members the app's merged classes call, with plain bodies.
package com.applovin.impl;

public class k_2 {
    public static void b(j2_2 adUnit, m_2 a, n_2 b, com.applovin.impl.sdk.k_2 sdk, com.applovin.mediation.MaxDebuggerAdUnitDetailActivity activity) {
    }

    public static void c(k_2 owner, com.applovin.impl.sdk.k_2 sdk, m_2 a, n_2 b, d2_2 item, j2_2 adUnit) {
    }
}
