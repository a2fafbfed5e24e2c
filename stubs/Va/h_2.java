// Stand-in for a Tapjoy SDK internal (TJCorePlacement, R8 name Va.h_2) as the merged class app.wrap.ObjectWrapper
// reads it: a(key) the placement, d its data (g = name), b() content ready, i/j shown flags.
package Va;

import com.tapjoy.TJPlacement;
import java.util.HashMap;
import java.util.Map;

public class h_2 {
    public final Map<String, TJPlacement> placements = new HashMap<>();
    public final PlacementData d = new PlacementData();
    public boolean i;
    public boolean j;

    public TJPlacement a(String key) {
        return placements.get(key);
    }

    public void b() {
    }

    /** The placement's data. */
    public static class PlacementData {
        public String g;
    }
}
