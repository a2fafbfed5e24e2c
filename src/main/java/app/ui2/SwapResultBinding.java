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
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageFilterView selectImage;
  @NonNull public final ConstraintLayout btnSwapFace;
  @NonNull public final ImageView icWatchAd;
  @NonNull public final ImageFilterView targetImage;
  @NonNull public final ImageFilterView targetImagePreview;
  @NonNull public final ImageView ivBack;
  @NonNull public final ImageView ivTooltip;
  @NonNull public final ImageFilterView originalImage;
  @NonNull public final ImageView selectAction;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final RecyclerView rvResults;
  @NonNull public final RecyclerView rvFaces;
  @NonNull public final TextView tvSwapCounter;
  @NonNull public final TextView primaryAction;
  @NonNull public final TextView tvTooltip;
  @NonNull public final TextView secondaryAction;
  @NonNull public final TextView tvHeading;
  @NonNull public final NativeAdBinding nativeAdLayout;
  @NonNull public final View tvWatchAnAd;

  public SwapResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView selectImage,
      @NonNull ConstraintLayout btnSwapFace, @NonNull ImageView icWatchAd, @NonNull ImageFilterView targetImage,
      @NonNull ImageFilterView targetImagePreview, @NonNull ImageView ivBack, @NonNull ImageView ivTooltip,
      @NonNull ImageFilterView originalImage, @NonNull ImageView selectAction, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvResults, @NonNull RecyclerView rvFaces, @NonNull TextView tvSwapCounter,
      @NonNull TextView primaryAction, @NonNull TextView tvTooltip, @NonNull TextView secondaryAction,
      @NonNull TextView tvHeading, @NonNull NativeAdBinding nativeAdLayout, @NonNull View tvWatchAnAd) {
    this.rootView = rootView;
    this.selectImage = selectImage;
    this.btnSwapFace = btnSwapFace;
    this.icWatchAd = icWatchAd;
    this.targetImage = targetImage;
    this.targetImagePreview = targetImagePreview;
    this.ivBack = ivBack;
    this.ivTooltip = ivTooltip;
    this.originalImage = originalImage;
    this.selectAction = selectAction;
    this.progressBar = progressBar;
    this.rvResults = rvResults;
    this.rvFaces = rvFaces;
    this.tvSwapCounter = tvSwapCounter;
    this.primaryAction = primaryAction;
    this.tvTooltip = tvTooltip;
    this.secondaryAction = secondaryAction;
    this.tvHeading = tvHeading;
    this.nativeAdLayout = nativeAdLayout;
    this.tvWatchAnAd = tvWatchAnAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Other names the multi-swap lambdas read these views under.
  @NonNull public ConstraintLayout getSwapButton() { return btnSwapFace; }
  @NonNull public ConstraintLayout getBtnSwap() { return btnSwapFace; }
  @NonNull public ConstraintLayout getButton() { return btnSwapFace; }
  @NonNull public ConstraintLayout getActionButton() { return btnSwapFace; }
  @NonNull public TextView getCounterText() { return tvSwapCounter; }
  @NonNull public ImageFilterView getTarget() { return originalImage; }
}
