// Stand-in for a AppLovin SDK internal (h_2 as the merged code names it), not served by any registry: only the
// members the app's merged classes call, with plain bodies.
package com.applovin.impl;

public class h_2 {
}
