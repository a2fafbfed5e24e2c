// Stand-in for a Tapjoy SDK internal (the file limits of its video cache directories) under the name the merged class
// app.cache.AssetCache reads.
package app.limits;

public final class CacheLimits {
    public static int rewardVideoLimit = 5;
    public static int splashVideoLimit = 5;
    public static int brandVideoLimit = 5;
    public static int defaultVideoLimit = 5;

    private CacheLimits() {
    }
}
