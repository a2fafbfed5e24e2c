/*
 * Holds the views of the multi-swap result layout as final fields, so the screen reaches them
 * without repeated look-ups. The class looks nothing up itself: whoever builds it passes twenty
 * views in constructor order, and each one is stored unchanged. A view passed in the wrong slot is
 * therefore kept under the wrong name, and nothing here checks it. Besides getRoot, a set of alias
 * getters hands out the same stored objects under other names.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ads.nativead.NativeAdBinding;

/** View binding of layout fragment_multi_swap (MultiSwapFragment looks its views up itself). */
public final class SwapResultBinding implements ViewBinding {
  /**
   * Private, so outside code reaches the root through getRoot.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageFilterView selectImage;
  @NonNull public final ConstraintLayout btnSwapFace;
  @NonNull public final ImageView icWatchAd;
  @NonNull public final ImageFilterView targetImage;
  @NonNull public final ImageFilterView targetImagePreview;
  @NonNull public final ImageView ivBack;
  @NonNull public final ImageView selectAction;
  @NonNull public final ImageFilterView originalImage;
  @NonNull public final ImageView ivTooltip;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final RecyclerView rvResults;
  @NonNull public final RecyclerView rvFaces;
  @NonNull public final TextView primaryAction;
  @NonNull public final TextView tvSwapCounter;
  @NonNull public final TextView secondaryAction;
  @NonNull public final TextView tvWatchAnAd;
  @NonNull public final TextView tvTooltip;
  /**
   * nativeAdLayout is itself a binding, not a view, so the ad's child views are reached through it
   * and not through fields of this class.
   */
  @NonNull public final NativeAdBinding nativeAdLayout;
  @NonNull public final View viewSeparator;

  /** The views in the order MultiSwapFragment passes them (its look-up order). */
  public SwapResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView selectImage,
      @NonNull ConstraintLayout btnSwapFace,
      @NonNull ImageView icWatchAd,
      @NonNull ImageFilterView targetImage,
      @NonNull ImageFilterView targetImagePreview,
      @NonNull ImageView ivBack,
      @NonNull ImageView selectAction,
      @NonNull ImageFilterView originalImage,
      @NonNull ImageView ivTooltip,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvResults,
      @NonNull RecyclerView rvFaces,
      @NonNull TextView primaryAction,
      @NonNull TextView tvSwapCounter,
      @NonNull TextView secondaryAction,
      @NonNull TextView tvWatchAnAd,
      @NonNull TextView tvTooltip,
      @NonNull NativeAdBinding nativeAdLayout,
      @NonNull View viewSeparator) {
    // These are plain stores. The @NonNull marks are annotations, not run-time checks, so a null
    // argument is kept as it is and fails later, at first use.
    this.rootView = rootView;
    this.selectImage = selectImage;
    this.btnSwapFace = btnSwapFace;
    this.icWatchAd = icWatchAd;
    this.targetImage = targetImage;
    this.targetImagePreview = targetImagePreview;
    this.ivBack = ivBack;
    this.selectAction = selectAction;
    this.originalImage = originalImage;
    this.ivTooltip = ivTooltip;
    this.progressBar = progressBar;
    this.rvResults = rvResults;
    this.rvFaces = rvFaces;
    this.primaryAction = primaryAction;
    this.tvSwapCounter = tvSwapCounter;
    this.secondaryAction = secondaryAction;
    this.tvWatchAnAd = tvWatchAnAd;
    this.tvTooltip = tvTooltip;
    this.nativeAdLayout = nativeAdLayout;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Other names the multi-swap lambdas read these views under.
  @NonNull public ConstraintLayout getSwapButton() { return btnSwapFace; }
  /**
   * getSwapButton, getBtnSwap, getButton and getActionButton all return the one btnSwapFace. A
   * click listener set through one alias replaces a listener set through another.
   */
  @NonNull public ConstraintLayout getBtnSwap() { return btnSwapFace; }
  @NonNull public ConstraintLayout getButton() { return btnSwapFace; }
  @NonNull public ConstraintLayout getActionButton() { return btnSwapFace; }
  @NonNull public TextView getCounterText() { return tvSwapCounter; }
  /**
   * getTarget returns originalImage, not targetImage, so code that reads getTarget works on the
   * original picture view. targetImage and targetImagePreview are reached only through their
   * fields.
   */
  @NonNull public ImageFilterView getTarget() { return originalImage; }
}
