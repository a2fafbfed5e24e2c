// Stand-in for an AppLovin SDK internal (j2_2 as the merged code names it; the SDK is not on our class path): only
// the members the app's merged classes call, with plain bodies.
package com.applovin.impl;

public class j2_2 {
}
