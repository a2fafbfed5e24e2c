// Stand-in for an AndroidX Browser (EngagementSignalsCallback) internal under the name the merged code gives it
// (tabs.ScrollEngagementListener; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package tabs;

public interface ScrollEngagementListener {
    void onGreatestScrollPercentageIncreased(int scrollPercentage, android.os.Bundle extras);
}
