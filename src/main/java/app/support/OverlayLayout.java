/*
 * Lays out an ad overlay designed at 320x480, or 480x320 in landscape: a background image, a
 * smaller foreground image, a layer of tappable views built from ClickTag lists, a close button
 * and an optional toggle. setLandscape picks the images and items for the orientation and rebuilds
 * the tappable views. onMeasure then derives one scale factor from the available space and sizes
 * and places the children with it. onClick routes taps. Close cancels the dialog and the toggle
 * flips its image and the dialog's dismissed flag. A tagged view reports a click event, opens its
 * URL or target, notifies the sink and may dismiss the dialog.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ads.nativead.AdmobLoadCallback;
import app.adapters2.HostState;
import app.views.ContextProvider;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OverlayLayout extends RelativeLayout implements View.OnClickListener {
    public final View background;
    public final View foreground;
    public final FrameLayout contentLayer;
    public final ImageView closeButton;
    /**
     * Stays null unless the ad has a toggle image and at least one toggle position; every later
     * use checks for null.
     */
    public ToggleImageView toggleButton;

    public final HostState listener;
    public final AdData adData;

    public boolean landscape;
    /**
     * Ratio from design units to pixels, recomputed on each onMeasure; it stays 1.0 until the
     * first measure.
     */
    public float scale = 1.0f;

    public OverlayLayout(Activity a, AdData ad, HostState listener) {
        super(a);
        this.adData = ad;
        this.listener = listener;

        Context context = getContext();

        this.background = new View(context);
        // The close button aligns to this view's top-right corner through this id.
        this.background.setId(1);
        {
            LayoutParams lp = new LayoutParams(0, 0);
            lp.addRule(CENTER_IN_PARENT);
            addView(background, lp);
        }

        this.foreground = new View(context);
        // The toggle's ALIGN_LEFT and ALIGN_BOTTOM rules refer to this id.
        this.foreground.setId(2);
        addView(foreground, ContextProvider.centered(0, 0, CENTER_IN_PARENT));

        this.contentLayer = new FrameLayout(context);
        addView(contentLayer, ContextProvider.centered(0, 0, CENTER_IN_PARENT));

        this.closeButton = new ImageView(context);
        closeButton.setOnClickListener(this);
        {
            LayoutParams lp = new LayoutParams(0, 0);
            lp.addRule(ALIGN_RIGHT, background.getId());
            lp.addRule(ALIGN_TOP, background.getId());
            addView(closeButton, lp);
        }

        {
            ImageSizes sizes = ad.imageSizes;
            // A toggle image alone is not enough; without a landscape or portrait position there
            // is nowhere to place the button.
            if (sizes != null && sizes.toggleImage != null
                    && (sizes.landscapeSize != null || sizes.portraitSize != null)) {
                this.toggleButton = new ToggleImageView(context);
                toggleButton.setOnClickListener(this);
                LayoutParams lp = new LayoutParams(0, 0);
                lp.addRule(ALIGN_LEFT, foreground.getId());
                lp.addRule(ALIGN_BOTTOM, foreground.getId());
                addView(toggleButton, lp);
            }
        }

        // The close image is used without a null check, unlike the toggle image.
        closeButton.setImageBitmap(ad.closeImage.bitmap);
        if (toggleButton != null && ad.imageSizes != null && ad.imageSizes.toggleImage != null) {
            toggleButton.setImageBitmap(ad.imageSizes.toggleImage.bitmap);
        }
    }

    public final int scaled(int value) {
        return (int) (value * scale);
    }

    @Override
    public void onClick(View v) {
        // Dialog.cancel also runs any cancel listener set on the dialog, which dismiss alone would
        // not.
        if (v == closeButton) {
            ((ContentDialog) listener.dialog).dialog.cancel();
        } else if (v == toggleButton) {
            ToggleImageView tiv = toggleButton;
            tiv.toggled = !tiv.toggled;
            tiv.currentImage = tiv.toggled ? tiv.onImage : tiv.offImage;
            tiv.invalidate();

            ContentDialog d = (ContentDialog) listener.dialog;
            // Each tap inverts both the toggle image and the dialog's dismissed flag, so the two
            // stay paired only while nothing else writes either one.
            d.dismissed = !d.dismissed;
        } else if (v.getTag() instanceof ClickTag) {
            ClickTag cta = (ClickTag) v.getTag();
            ContentDialog dialog = (ContentDialog) listener.dialog;

            // send click tracking
            {
                AdFactory am = dialog.manager;
                LinkedHashMap<String, String> metadata = dialog.content.extras;
                String region = cta.region;

                EventTracker tracker = am.tracker;
                EventBuilder evb = tracker.createEvent(EventType.CAMPAIGN, "click");
                // The copy keeps the dialog's extras map unchanged when region is added; a region
                // key already present is overwritten.
                Map<String, String> dets = new LinkedHashMap<>(metadata);
                dets.put("region", region);
                StringWriter out = new StringWriter();
                JsonStreamWriter json = new JsonStreamWriter(out);
                try {
                    json.writeValue(dets);
                } catch (IOException e) {
                    ExceptionUtil.propagate(e);
                    // If propagate returns, throw null raises NullPointerException, so the code
                    // after this block runs only when writing succeeded.
                    throw null;
                }
                String details;
                try {
                    // Flushing first makes any buffered JSON output reach the StringWriter before
                    // its text is taken.
                    json.writer.flush();
                    details = out.toString();
                } catch (IOException e) {
                    ExceptionUtil.propagate(e);
                    throw null;
                }
                evb.details = details;
                tracker.submit(evb);
            }

            Activity activity = (Activity) listener.activity;

            // open intent, if any
            {
                String intent = cta.url;
                // A null or empty URL skips the launch. A failure to start the activity, such as
                // having no handler, is swallowed so the target, sink and dismiss steps still run.
                if (!TextUtils.isEmpty(intent)) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intent)));
                    } catch (Exception e) {
                        // Ignore
                    }
                }
            }

            if (!TextUtils.isEmpty(cta.target)) {
                AdmobLoadCallback admobloadCallback = dialog.loadCallback;
                String path = cta.target;
                String message = cta.extra;
                // An empty extra is passed as null; the dialog is marked clicked only when a
                // target was opened.
                admobloadCallback.open(activity, path, (message != null && message.length() != 0) ? message : null);
                dialog.clicked = true;
            }

            // notify the sink of the click
            {
                // The sink hears of every tagged click, whether or not a URL or target was
                // present.
                EventSink sink = (EventSink) listener.sink;
                String placement = dialog.placement;
                sink.send(placement, cta.payload);
            }

            // dismiss whole if asked to do so
            if (cta.dismissOnClick) {
                // Unlike the close button, this uses dismiss, so the dialog's cancel listener is
                // not run.
                dialog.dialog.dismiss();
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int totalHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (landscape) {
            // Fits the design box in the given space while keeping its aspect: portrait 1080x1920
            // gives min(1080/320, 1920/480) = min(3.375, 4.0) = 3.375.
            this.scale = Math.min(totalWidth / 480.0f, totalHeight / 320.0f);
        } else {
            this.scale = Math.min(totalWidth / 320.0f, totalHeight / 480.0f);
        }

        LayoutParams background_lp = (LayoutParams) background.getLayoutParams();
        background_lp.width = scaled(landscape ? 480 : 320);
        background_lp.height = scaled(landscape ? 320 : 480);

        LayoutParams foreground_lp = (LayoutParams) foreground.getLayoutParams();
        foreground_lp.width = scaled(landscape ? 448 : 290);
        foreground_lp.height = scaled(landscape ? 290 : 448);

        LayoutParams content_lp = (LayoutParams) contentLayer.getLayoutParams();
        // The content layer matches the foreground and both are centered, so item bounds are
        // measured from the foreground's top-left corner.
        content_lp.width = foreground_lp.width;
        content_lp.height = foreground_lp.height;

        {
            FrameLayout view = contentLayer;
            for (int i = 0, N = view.getChildCount(); i < N; ++i) {
                View child = view.getChildAt(i);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
                // Every child's tag must be a ClickTag, as setLandscape creates them; a bounds
                // left of 10 at scale 3.375 gives a leftMargin of 33 after truncation.
                Rect frame = ((ClickTag) child.getTag()).bounds;
                lp.width = scaled(frame.width());
                lp.height = scaled(frame.height());
                lp.leftMargin = scaled(frame.left);
                lp.topMargin = scaled(frame.top);
            }
        }

        final int closePadding = scaled(0);
        closeButton.setPadding(closePadding, closePadding, closePadding, closePadding);
        LayoutParams closeLayoutParams = (LayoutParams) closeButton.getLayoutParams();
        // scaled(0) is always 0, so the close button's padding and its margin correction come to
        // nothing and only closePosition shifts it.
        closeLayoutParams.width = closeLayoutParams.height = scaled(30);
        // Under ALIGN_RIGHT and ALIGN_TOP, these margins move the button in from the background's
        // top-right corner by closePosition design units.
        closeLayoutParams.rightMargin = -closePadding + scaled(adData.closePosition.x);
        closeLayoutParams.topMargin = -closePadding + scaled(adData.closePosition.y);

        if (toggleButton != null) {
            // The base offsets swap with orientation: 16 and 15 in landscape, 15 and 16 in
            // portrait.
            int x = scaled(landscape ? 16 : 15);
            int y = scaled(landscape ? 15 : 16);

            int padding = scaled(0);
            toggleButton.setPadding(padding, padding, padding, padding);
            LayoutParams lp = (LayoutParams) toggleButton.getLayoutParams();
            lp.width = lp.height = scaled(26);

            int leftMargin = 0;
            int topMargin = 0;

            {
                ImageSizes sz = adData.imageSizes;
                if (sz != null) {
                    // The current orientation's position is used first, falling back to the other;
                    // with neither, only the base offsets apply.
                    Point p = landscape ? (sz.landscapeSize != null ? sz.landscapeSize : sz.portraitSize) : (sz.portraitSize != null ? sz.portraitSize : sz.landscapeSize);
                    if (p != null) {
                        leftMargin = p.x;
                        topMargin = p.y;
                    }
                }
            }
            lp.leftMargin = x + scaled(leftMargin);
            lp.topMargin = y + scaled(topMargin);
        }

        // The parent measure runs last so that the children are measured with the LayoutParams set
        // above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Rebuilds the images and tappable views for the orientation; their sizes are set by the next
     * onMeasure, which reads landscape.
     */
    public void setLandscape(boolean value) {
        landscape = value;

        Bitmap bg, fg;
        {
            AdData ad = adData;
            ArrayList<ClickTag> views;
            if (landscape) {
                bg = ad.landscapeBackground.bitmap;
                fg = ad.landscapeForeground.bitmap;
                views = ad.landscapeItems;
            } else {
                bg = ad.portraitBackground.bitmap;
                fg = ad.portraitForeground.bitmap;
                views = ad.portraitItems;
            }

            background.setBackground(new BitmapDrawable(null, bg));
            foreground.setBackground(new BitmapDrawable(null, fg));

            if (contentLayer.getChildCount() > 0) {
                // Clears the previous orientation's items so they do not stack with the new ones.
                contentLayer.removeAllViews();
            }

            Context context = getContext();
            for (ClickTag tag : views) {
                View v = new View(context);
                v.setTag(tag);
                v.setOnClickListener(this);
                // The zero size is a placeholder that onMeasure replaces; TOP|LEFT gravity makes
                // the margins offsets from the layer's top-left corner.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(0, 0, Gravity.TOP | Gravity.LEFT);
                contentLayer.addView(v, lp);
            }
        }
    }
}
