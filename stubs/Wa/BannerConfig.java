// Stand-in for a Tapjoy SDK internal (a contextual button's image and its offsets) under the name the merged class
// U0.HomeAdHolder returns.
package Wa;

import android.graphics.Point;

public class BannerConfig {
    public final RemoteImage image;
    public final Point offsetLandscape;
    public final Point offsetPortrait;

    public BannerConfig(RemoteImage image, Point offsetLandscape, Point offsetPortrait) {
        this.image = image;
        this.offsetLandscape = offsetLandscape;
        this.offsetPortrait = offsetPortrait;
    }
}
