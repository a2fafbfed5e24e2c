/*
 * Shows the ad content view full-screen and, on every measure, picks portrait or landscape for the
 * interstitial and sets a rotation count. The choice depends on which layouts the AdData carries
 * and on the device's current orientation. The chosen orientation is cached, so the content view
 * is told to switch only when it changes.
 */
package app.support;

import android.app.Activity;
import android.view.ViewGroup;

public final class InterstitialLayout extends BaseLayout {
    public final AdContentView contentView;
    public final AdData interstitial;
    public Orientation orientation;

    public InterstitialLayout(Activity activityContext, AdData interstitial, AdContentView contentView) {
        super(activityContext);
        this.interstitial = interstitial;
        this.contentView = contentView;
        this.addView(contentView, new ViewGroup.LayoutParams(-1, -1));
        // Because this starts as null, the first measure always passes the landscape flag to the
        // content view.
        this.orientation = null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Orientation target;
        Orientation current = Orientation.fromContext(this.getContext());
        if (this.interstitial.image != null && this.interstitial.portraitImage != null
                && this.interstitial.portraitLayout != null) {
            if (this.interstitial.image != null && this.interstitial.landscapeImage != null
                    && this.interstitial.landscapeLayout != null) {
                // Both layouts are available: follow the device orientation.
                target = Orientation.PORTRAIT;
                if (current != Orientation.PORTRAIT && current.parent != Orientation.PORTRAIT) {
                    if (current != Orientation.LANDSCAPE && current.parent != Orientation.LANDSCAPE) {
                        // When Orientation gives neither family, Android's Configuration value
                        // decides: 1 is ORIENTATION_PORTRAIT and 2 is ORIENTATION_LANDSCAPE. Any
                        // other value becomes UNSPECIFIED, which gives landscape unless its parent
                        // is PORTRAIT.
                        int configOrientation = this.getContext().getResources().getConfiguration().orientation;
                        Orientation fromConfig;
                        if (configOrientation == 1) {
                            fromConfig = Orientation.PORTRAIT;
                        } else if (configOrientation == 2) {
                            fromConfig = Orientation.LANDSCAPE;
                        } else {
                            fromConfig = Orientation.UNSPECIFIED;
                        }
                        if (fromConfig != Orientation.PORTRAIT && fromConfig.parent != Orientation.PORTRAIT) {
                            target = Orientation.LANDSCAPE;
                        }
                    } else {
                        target = Orientation.LANDSCAPE;
                    }
                }

                this.setRotationCount(0);
            } else {
                // Only the portrait layout is available: rotate it on a landscape device.
                target = Orientation.PORTRAIT;
                if (current != Orientation.LANDSCAPE && current.parent != Orientation.LANDSCAPE) {
                    this.setRotationCount(0);
                } else {
                    // The count depends on the current orientation's offset from its base: an
                    // offset of 3 gives 1, and any other offset, including 0 when base is null,
                    // gives 3.
                    this.setRotationCount((current.base != null ? current.ordinal() - current.base.ordinal() : 0) == 3 ? 1 : 3);
                }
            }
        } else {
            // Reached whenever the portrait set is incomplete, for example with landscape-only
            // data; a portrait device gets count 1 for either offset, and any other device gets 0.
            target = Orientation.LANDSCAPE;
            if (current == Orientation.PORTRAIT || current.parent == Orientation.PORTRAIT) {
                this.setRotationCount((current.base != null ? current.ordinal() - current.base.ordinal() : 0) == 3 ? 1 : 1);
            } else {
                this.setRotationCount(0);
            }
        }

        if (this.orientation != target) {
            this.orientation = target;
            this.contentView.setLandscape(this.orientation == Orientation.LANDSCAPE || this.orientation
                    .parent == Orientation.LANDSCAPE);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
