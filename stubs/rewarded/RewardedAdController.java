// Stand-in for an ad SDK internal (a rewarded ad wrapper and its reward callback) under the name the merged class
// ads.reward.RewardAdHandler forwards an earned reward to.
package rewarded;

public class RewardedAdController {
    public RewardCallback rewardCallback = () -> { };

    /** Told when the user earned the reward. */
    public interface RewardCallback {
        void onUserEarnedReward();
    }
}
