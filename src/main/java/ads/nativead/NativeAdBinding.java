/*
 * Wraps the native-ad container layout. bind finds the ad frame and the loading label by id, uses
 * the root itself as the container, and throws with the name of the first id it could not find.
 * getAdFrame, getBackdrop and getAdContainer all return the same FrameLayout, so callers that use
 * different names reach one frame.
 */
package ads.nativead;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevex.funswap.R;

/** View binding of the native-ad container (native_container_main of include_admob_native_505). */
public final class NativeAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout admobNativeContainerMain;

    @NonNull
    public final TextView loadingAd;

    /**
     * Holds the same object as rootView, since bind sets both from the root.
     */
    @NonNull
    public final ConstraintLayout nativeContainerMain;

    private NativeAdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout admobNativeContainerMain,
            @NonNull TextView loadingAd, @NonNull ConstraintLayout nativeContainerMain) {
        this.rootView = rootView;
        this.admobNativeContainerMain = admobNativeContainerMain;
        this.loadingAd = loadingAd;
        this.nativeContainerMain = nativeContainerMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The ad frame under the name the home actions read. */
    @NonNull
    public FrameLayout getAdFrame() {
        return admobNativeContainerMain;
    }

    /** The container under the name the list rows read. */
    @NonNull
    public ConstraintLayout getOverlay() {
        return nativeContainerMain;
    }

    /** The ad frame under the name the list rows read. */
    @NonNull
    public FrameLayout getBackdrop() {
        return admobNativeContainerMain;
    }

    /** The ad frame under the name the saved-image screen reads. */
    @NonNull
    public FrameLayout getAdContainer() {
        return admobNativeContainerMain;
    }

    @NonNull
    public static NativeAdBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the missing view; for
        // example it is adTemplate when the frame was found but the label was not.
        int id;
        // The labeled block lets any failed lookup jump past the return to the single error path
        // below it.
        missingId: {
            id = R.id.admob_native_container_main;
            FrameLayout admobNativeContainerMain = ViewBindings.findChildViewById(rootView, id);
            if (admobNativeContainerMain == null) {
                break missingId;
            }

            // The loadingAd field is filled from the adTemplate id and not from an id of its own
            // name.
            id = R.id.adTemplate;
            TextView loadingAd = ViewBindings.findChildViewById(rootView, id);
            if (loadingAd == null) {
                break missingId;
            }

            // The container is the root view itself, cast, so no lookup can fail for it.
            ConstraintLayout nativeContainerMain = (ConstraintLayout) rootView;

            return new NativeAdBinding((ConstraintLayout) rootView, admobNativeContainerMain, loadingAd,
                    nativeContainerMain);
        }
        // getResourceName turns the numeric id into its full resource name for the message, and it
        // throws Resources.NotFoundException itself if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
