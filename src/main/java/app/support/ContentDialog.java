/*
 * Presents downloaded ad content and records an impression. execute loads the images and isValid
 * checks that the needed bitmaps exist. apply then picks a route: a modal dialog over an activity
 * found in the given context, otherwise a launched TJContentActivity, otherwise a dialog over the
 * tracked current activity, and failing all of these it reports failure to the listener.
 * showDialog builds and shows the dialog, records an "impression" campaign event and then signals
 * completion.
 */
package app.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.adapters2.HostState;
import app.error.ErrorReport;
import app.ui.DotsIndicatorAttacher;
import app.wrap.ErrorCode;

import com.tapjoy.TJContentActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

@SuppressWarnings("all")
public final class ContentDialog extends Action {
    /**
     * Static, so it is shared by all instances; showDialog points it at whichever instance
     * displayed most recently.
     */
    public static ContentDialog current = null;

    public final AdFactory manager;
    public final String placement;
    public final AdData content;
    public final Context context;

    public ModalDialog dialog;
    public long shownAt;
    /**
     * Set on the first showDialog call and never reset here, so each instance can show a dialog
     * only once.
     */
    public boolean displayed;
    public boolean dismissed = false;

    public ContentDialog(AdFactory manager, String placement, AdData adData, Context context) {
        this.manager = manager;
        this.placement = placement;
        this.content = adData;
        this.context = context;
    }

    @Override
    public void apply(final EventSink listener) {
        Activity currentActivity = null;

        Context unwrappedContext = context;
        // Walks the wrapper chain towards the base context and stops at the first Activity. For
        // example, a theme wrapper around an Activity yields that Activity after one step, while
        // an application context ends the loop with null.
        while (unwrappedContext instanceof ContextWrapper) {
            if (unwrappedContext instanceof Activity) {
                currentActivity = (Activity) unwrappedContext;
                break;
            }

            unwrappedContext = ((ContextWrapper) unwrappedContext).getBaseContext();
        }

        if (currentActivity != null && !currentActivity.isFinishing()) {
            try {
                // If the given Context is an Activity, try to show a dialog with that context.
                showDialog(currentActivity, listener);
                return;
            } catch (WindowManager.BadTokenException e) {
            }
        }

        // Prefer the tracked activity reference, then fall back to looking it up.
        Reference ref = (WeakReference) ActivityTracker2.state.activityRef;
        Activity current = (Activity) (ref != null ? ref.get() : null);
        if (current == null) {
            current = ActivityTracker2.getCurrentActivity();
        }

        boolean isCurrentActivityFullscreen = false;
        if (current != null) {
            WindowManager.LayoutParams attrs = current.getWindow().getAttributes();
            // The fullscreen state is passed to TJContentActivity so the launched screen can match
            // the activity underneath it.
            if ((attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
                isCurrentActivityFullscreen = true;
            }
        }

        try {
            TJContentActivity.a(AdFactory.instance.context, new StartCallback(ContentDialog.this, listener), isCurrentActivityFullscreen);
        } catch (ActivityNotFoundException e) {
            if (current != null && !current.isFinishing()) {
                try {
                    showDialog(current, listener);
                    return;
                } catch (WindowManager.BadTokenException ignored) {
                }
            }

            Object[] objArr = new Object[1];
            objArr[0] = this.placement;
            if (BaseParser.enabled) {
                LogUtil.log("Failed to show the content for \"%s\" caused by no registration of TJContentActivity", 6, objArr);
            }

            // Reached only when no route could display the content.
            listener.fail(placement, failureReason, null);
        }
    }

    @Override
    public boolean isValid() {
        // Requires the background bitmap, plus the banner bitmap when a banner image is
        // configured, plus either the foreground and toggle pair or the content and close pair.
        // For example, a loaded background, no banner, and loaded content and close images count
        // as valid even when foreground is null.
        return content.backgroundImage != null && content.backgroundImage.bitmap != null &&
                (content.bannerConfig == null || content.bannerConfig.image == null || content.bannerConfig.image.bitmap != null) &&
                (content.foregroundImage != null && content.toggleImage != null
                        && content.foregroundImage.bitmap != null && content.toggleImage.bitmap != null
                        || (content.contentImage != null && content.closeImage != null &&
                                content.contentImage.bitmap != null && content.closeImage.bitmap != null));
    }

    @Override
    public void execute() throws IOException {
        // The background image is loaded unconditionally; each of the other images is loaded only
        // when present.
        if (content.contentImage != null) {
            content.contentImage.load();
        }
        if (content.foregroundImage != null) {
            content.foregroundImage.load();
        }
        content.backgroundImage.load();
        if (content.closeImage != null) {
            content.closeImage.load();
        }
        if (content.toggleImage != null) {
            content.toggleImage.load();
        }
        if (content.bannerConfig != null && content.bannerConfig.image != null) {
            content.bannerConfig.image.load();
        }
    }

    @SuppressWarnings("deprecation")
    public void showDialog(final Activity activity, final EventSink listener) {
        // A repeated call reports an integration error and returns, so dialogs never stack for one
        // instance.
        if (this.displayed) {
            DotsIndicatorAttacher.reportError(new ErrorReport(10, ErrorCode.INTEGRATION_ERROR, "Content is already displayed"), "q4");
            return;
        }
        this.displayed = true;

        this.current = this;

        dialog = new ModalDialog(activity, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setOnCancelListener(new CancelListener(this, listener));
        dialog.setOnDismissListener(new DismissListener(this, activity, listener));
        // Only the back key (cancel) or an explicit dismiss closes the dialog.
        dialog.setCanceledOnTouchOutside(false);

        HostState contentEventListener = new HostState(this, activity, listener, 14);
        ContentLayout contentLayout = new ContentLayout(activity, content, contentEventListener);
        ContentContainer container = new ContentContainer(activity, content, contentLayout);

        FrameLayout rootLayout = new FrameLayout(activity);
        // WRAP_CONTENT in both directions with Gravity.CENTER (17) keeps the content at its
        // natural size, centred in the root layout.
        rootLayout.addView(container, new FrameLayout.LayoutParams(-2, -2, 17));

        dialog.setContentView(rootLayout);
        dialog.show();
        // MATCH_PARENT is set after show() so the dialog window fills the screen around the
        // centred content.
        dialog.getWindow().setLayout(-1, -1);

        // Match the fullscreen mode of the hosting activity.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        if ((params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Uses the elapsed-since-boot clock, which is unaffected by changes to the wall clock.
        this.shownAt = SystemClock.elapsedRealtime();
        LinkedHashMap extras = content.extras;
        EventTracker tracker = this.manager.tracker;
        EventBuilder eb = tracker.createEvent(EventType.CAMPAIGN, "impression");

        // Extras are serialized to JSON through a StringWriter and attached as the event's
        // details; with no extras, the event goes out without details.
        if (extras != null) {
            StringWriter writer = new StringWriter();
            JsonWriter jw = new JsonWriter(writer);
            try {
                jw.write(extras);
            } catch (IOException e) {
                LogUtil.propagate(e);
                throw null;
            }

            String value;
            try {
                jw.out.flush();
                value = writer.toString();
            } catch (IOException e) {
                LogUtil.propagate(e);
                throw null;
            }
            eb.details = value;
        }

        // The impression is recorded before the listener hears of completion.
        tracker.record(eb);
        listener.complete(ContentDialog.this.placement);
    }
}
