// Stand-in for an IronSource internal (z_2 as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.ironsource;

public class z_2 {
    public static void i(z_2 owner, int value, String text) {
    }
}
