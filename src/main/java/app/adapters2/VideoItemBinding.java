/*
 * Holds the icon, still image and VideoView of item_video_page in final fields, so a page holder
 * reaches them without looking them up again. inflate builds the row without attaching it and
 * passes it to bind. bind looks up each id in turn and builds the binding only when all three
 * views exist.
 */
package app.adapters2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardevex.funswap.R;

/** View binding of layout/item_video_page (generated style), the page of VideoAdapter. */
public final class VideoItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView image;

    @NonNull
    public final VideoView media;

    /**
     * The constructor is private, so every instance comes from bind with views that are not null.
     */
    private VideoItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon, @NonNull ImageView image,
            @NonNull VideoView media) {
        this.rootView = rootView;
        this.icon = icon;
        this.image = image;
        this.media = media;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_video_page, parent, false));
    }

    @NonNull
    public static VideoItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed look-up breaks out of this block while id still holds the missing view's id.
        missingId: {
            id = R.id.videoPageIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.videoPageImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.videoPageMedia;
            VideoView media = ViewBindings.findChildViewById(rootView, id);
            if (media == null) {
                break missingId;
            }

            // This cast needs the layout's root to be a FrameLayout.
            return new VideoItemBinding((FrameLayout) rootView, icon, image, media);
        }
        // The resource name of the missing id goes into the exception, so the message names the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
