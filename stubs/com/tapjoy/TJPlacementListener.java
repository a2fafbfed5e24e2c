// Stand-in for the Tapjoy SDK (com.tapjoy, not served by Maven Central): the placement listener, with the member the
// merged class app.wrap.ObjectWrapper calls.
package com.tapjoy;

public interface TJPlacementListener {
    void onClick(TJPlacement placement);
}
