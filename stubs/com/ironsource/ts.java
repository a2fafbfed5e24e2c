// Stand-in for a IronSource internal (ts as the merged code names it), not served by any registry: only the members
// the app's merged classes call, with plain bodies.
package com.ironsource;

public class ts {
}
