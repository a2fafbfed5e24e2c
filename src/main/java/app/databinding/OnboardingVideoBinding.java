/*
 * Binds one page of the onboarding pager, a thumbnail image and a video view, to fields. Both
 * inflate forms end in bind. bind checks the thumbnail and then the video view by id, and throws
 * naming the first one missing, so a returned binding always holds both. getImage returns the
 * thumbnail field under another name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardevex.funswap.R;

/** View binding of layout/onboarding_video_page, one page of the onboarding pager (generated style). */
public final class OnboardingVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final VideoView videoView;

    /**
     * Private, so every instance comes from bind after both lookups have passed.
     */
    private OnboardingVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnail, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same instance as the public thumbnail field.
     */
    @NonNull
    public ImageView getImage() {
        return thumbnail;
    }

    @NonNull
    public static OnboardingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Always passes false, so the page is inflated against the parent's layout params but
        // never added to it. This suits a pager that adds its pages itself.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static OnboardingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false even when attaching is asked for, so the call returns the page root;
        // addView then attaches it by hand.
        View root = inflater.inflate(R.layout.onboarding_video_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The thumbnail is checked first, so when both views are missing the error names it.
            id = R.id.onboardingVideoThumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.onboardingVideoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new OnboardingVideoBinding((ConstraintLayout) rootView, thumbnail, videoView);
        }
        // id still holds the lookup that failed, so the message names either the thumbnail or the
        // video view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
