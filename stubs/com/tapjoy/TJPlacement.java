// Stand-in for the Tapjoy SDK (com.tapjoy, not served by Maven Central): a placement and its listener (b, as the merged
// class app.wrap.ObjectWrapper reads it).
package com.tapjoy;

public class TJPlacement {
    public TJPlacementListener b;
}
