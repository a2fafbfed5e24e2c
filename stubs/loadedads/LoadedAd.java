// Stand-in for an ad SDK internal (a loaded ad kept in the SDK's cache) under the name the merged class
// ads.reward.RewardAdHandler stores.
package loadedads;

public class LoadedAd {
}
