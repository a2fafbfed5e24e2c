// Stand-in for an ad SDK internal (the loaded-ad cache by request key) under the name the merged class
// ads.reward.RewardAdHandler fills.
package ads.reward;

import java.util.concurrent.ConcurrentHashMap;
import loadedads.LoadedAd;

public class AdCache {
    public final ConcurrentHashMap<String, LoadedAd> loadedAds = new ConcurrentHashMap<>();
}
