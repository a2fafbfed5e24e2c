/*
 * Binds the upload tab's layout. inflate hands the inflated view to bind, which looks up twelve
 * children through ViewBinder.require and stores them in constructor order. The four extra getters
 * return stored fields under other names, so both names reach the same view objects.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gardevex.funswap.R;

import bindutil.ViewBinder;

/**
 * View binding of fragment_upload_tab (UploadTabFragment). The premium badge (ids ivPremium, lockAnimation,
 * whiteStars) is held as cameraLayout, animationView and ivBanner and read under both names; the gallery list is also
 * read as recyclerView.
 */
public final class ListBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final RecyclerView allItemsRecyclerView;
    @NonNull public final ConstraintLayout allowAccessLayout;
    @NonNull public final TextView tvAllowAccessMessage;
    @NonNull public final AppCompatButton btnAllowAccess;
    @NonNull public final ConstraintLayout cameraLayout;
    /**
     * separatorView is filled from the ivOverlay id.
     */
    @NonNull public final View separatorView;
    @NonNull public final LottieAnimationView animationView;
    @NonNull public final TextView tvHeading;
    @NonNull public final TextView tvChooseFromApp;
    @NonNull public final TextView tvCameraLabel;
    @NonNull public final TextView tvGalleryLabel;
    @NonNull public final ImageView ivBanner;

    public ListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView allItemsRecyclerView,
            @NonNull ConstraintLayout allowAccessLayout, @NonNull TextView tvAllowAccessMessage,
            @NonNull AppCompatButton btnAllowAccess, @NonNull ConstraintLayout cameraLayout, @NonNull View separatorView,
            @NonNull LottieAnimationView animationView, @NonNull TextView tvHeading, @NonNull TextView tvChooseFromApp,
            @NonNull TextView tvCameraLabel, @NonNull TextView tvGalleryLabel, @NonNull ImageView ivBanner) {
        this.rootView = rootView;
        this.allItemsRecyclerView = allItemsRecyclerView;
        this.allowAccessLayout = allowAccessLayout;
        this.tvAllowAccessMessage = tvAllowAccessMessage;
        this.btnAllowAccess = btnAllowAccess;
        this.cameraLayout = cameraLayout;
        this.separatorView = separatorView;
        this.animationView = animationView;
        this.tvHeading = tvHeading;
        this.tvChooseFromApp = tvChooseFromApp;
        this.tvCameraLabel = tvCameraLabel;
        this.tvGalleryLabel = tvGalleryLabel;
        this.ivBanner = ivBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        return allItemsRecyclerView;
    }

    /**
     * getIvPremium returns cameraLayout, the view found under the ivPremium id, so the two names
     * reach one ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getIvPremium() {
        return cameraLayout;
    }

    @NonNull
    public LottieAnimationView getLockAnimation() {
        return animationView;
    }

    /**
     * getWhiteStars returns ivBanner, the ImageView bound from the whiteStars id.
     */
    @NonNull
    public ImageView getWhiteStars() {
        return ivBanner;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to the inflater. With true and a parent, the view passed to
        // bind is the parent, not the layout's own root.
        return bind(inflater.inflate(R.layout.fragment_upload_tab, parent, attachToParent));
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        // Argument order is what pairs ids with fields, and several names differ: animMessageText
        // fills tvAllowAccessMessage, tvAllowAccessHeading fills tvHeading, and tvLabelCamera and
        // tvLabelGallery fill the two label fields. Swapping two arguments of the same type would
        // still compile.
        return new ListBinding((ConstraintLayout) rootView, ViewBinder.require(rootView, R.id.allItemsRecyclerView),
                ViewBinder.require(rootView, R.id.allowAccessLayout), ViewBinder.require(rootView, R.id.animMessageText),
                ViewBinder.require(rootView, R.id.btnAllowAccess), ViewBinder.require(rootView, R.id.ivPremium),
                ViewBinder.require(rootView, R.id.ivOverlay), ViewBinder.require(rootView, R.id.lockAnimation),
                ViewBinder.require(rootView, R.id.tvAllowAccessHeading), ViewBinder.require(rootView, R.id.tvChooseFromApp),
                ViewBinder.require(rootView, R.id.tvLabelCamera), ViewBinder.require(rootView, R.id.tvLabelGallery),
                ViewBinder.require(rootView, R.id.whiteStars));
    }
}
