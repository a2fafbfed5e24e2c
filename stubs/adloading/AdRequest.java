// Stand-in for an ad SDK internal (a cached ad request and its cache key) under the name the merged class
// ads.reward.RewardAdHandler reads.
package adloading;

public class AdRequest {
    public final String key;

    public AdRequest(String key) {
        this.key = key;
    }
}
