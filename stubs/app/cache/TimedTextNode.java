// Stand-in for a media3 internal (TtmlNode, the TTML document tree) under the name the merged class app.cache.AssetCache
// (TTML subtitle, kind 0) uses; the stand-in node has no children and no timed content.
package app.cache;

import android.util.Pair;
import app.cue.TextLayer;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class TimedTextNode {
    public String regionId = "";

    public void collectEventTimes(TreeSet<Long> out, boolean descendsPNode) {
    }

    public void collectImageEntries(long timeUs, String inheritedRegion, List<Pair<String, String>> out) {
    }

    public void collectTextEntries(long timeUs, boolean descendsPNode, String inheritedRegion,
            Map<String, TextLayer> out) {
    }

    public void applyRegions(long timeUs, Map<?, ?> globalStyles, Map<String, TextRegion> regions,
            String inheritedRegion, Map<String, TextLayer> out) {
    }
}
