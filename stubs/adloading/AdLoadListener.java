// Stand-in for an ad SDK internal (a load listener of a cached ad request; the SDK is not served) under the name the
// merged class ads.reward.RewardAdHandler implements.
package adloading;

public interface AdLoadListener {
    void onAdLoaded();
}
