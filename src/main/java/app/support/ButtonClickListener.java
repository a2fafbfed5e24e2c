/*
 * Handles a tap on an overlay button. It detaches the button views, then either opens the
 * configured action through the session's handler or launches a VIEW intent for the configured
 * link. It then reports the session's event name to the sink and closes the session when the
 * config says so.
 */
package app.support;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

public final class ButtonClickListener implements View.OnClickListener {

    public final ViewContainerAdapter parent;
    public final RelativeLayout container;
    public final ButtonView firstButtonView;
    public final ButtonView secondButtonView;
    public final ButtonConfig buttonsConfig;

    public ButtonClickListener(ViewContainerAdapter parent, ButtonView firstButtonView, RelativeLayout container, ButtonView secondButtonView, ButtonConfig buttonsConfig) {
        this.parent = parent;
        this.firstButtonView = firstButtonView;
        this.container = container;
        this.secondButtonView = secondButtonView;
        this.buttonsConfig = buttonsConfig;
    }

    @Override
    public final void onClick(View v) {
        // A null view is skipped, and each present one is dismissed before being removed from the
        // container.
        if (firstButtonView != null) {
            firstButtonView.dismiss();
            container.removeView(firstButtonView);
        }

        if (secondButtonView != null) {
            secondButtonView.dismiss();
            container.removeView(secondButtonView);
        }

        boolean noAction = TextUtils.isEmpty(buttonsConfig.action);
        Activity activity = (Activity) parent.state.activity;
        HostSession session = (HostSession) parent.state.session;
        if (!noAction) {
            String actionData = buttonsConfig.actionData;
            // Empty action data is passed as null, so the handler never receives an empty string.
            session.handler.open(activity, buttonsConfig.action, actionData == null || actionData.length() == 0 ? null : actionData);
            // Only the action path marks the session done; the link path leaves that flag
            // unchanged.
            session.done = true;
        } else {
            // without an action the button opens its link, if it has one
            String url = buttonsConfig.url;
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url)) {
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    // no app can open the link
                }
            }
        }
        ((EventSink) parent.state.sink).report(session.eventName, null);
        // Closing runs after the report, which has already read eventName from the session.
        if (buttonsConfig.clearHost) {
            HostSession.close(session);
        }
    }
}
