// Stand-in for an ad SDK internal (a pending ad load: its cache, request and loaded ad) under the name the merged class
// ads.reward.RewardAdHandler reads when the load completes.
package network;

public class NetworkFailure {
    public Object cache;
    public Object request;
    public Object loadedAd;
}
