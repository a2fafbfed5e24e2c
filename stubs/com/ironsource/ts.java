// Stand-in for an IronSource internal (ts as the merged code names it; the SDK is not on our class path): only the
// members the app's merged classes call, with plain bodies.
package com.ironsource;

public class ts {
}
