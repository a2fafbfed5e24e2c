// Stand-in for a AndroidX Browser (EngagementSignalsCallback) internal under the name the merged code gives it
// (tabs.ScrollEngagementListener): only the members the app's merged classes call, with plain bodies.
package tabs;

public interface ScrollEngagementListener {
    void onGreatestScrollPercentageIncreased(int scrollPercentage, android.os.Bundle extras);
}
