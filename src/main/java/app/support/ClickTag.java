/*
 * Describes one tappable region of an overlay: its rectangle in unscaled design units, a region
 * name sent with click events, an optional URL, target and extra, a payload and whether a click
 * dismisses the dialog.
 */
package app.support;

import android.graphics.Rect;

import app.common.Lock2;

public final class ClickTag {
    public final Rect bounds;
    public final String region;
    public final boolean dismissOnClick;
    public final String url;
    public String target;
    public String extra;
    public final BaseKey payload;

    public ClickTag(Rect bounds, String region, boolean dismissOnClick, String url, String target, String extra, BaseKey payload) {
        this.bounds = bounds;
        this.region = region;
        this.dismissOnClick = dismissOnClick;
        this.url = url;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    public static final Lock2 ADAPTER = new Lock2(3);
}
