// Stand-in for a AppLovin SDK internal (k_2 as the merged code names it), not served by any registry: only the
// members the app's merged classes call, with plain bodies.
package com.applovin.impl.sdk;

public class k_2 {
}
