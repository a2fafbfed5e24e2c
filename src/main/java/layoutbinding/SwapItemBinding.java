package layoutbinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout swap_item (a target face and its source face; TargetToSourceAdapter builds it). */
public final class SwapItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageFilterView sourceFaceImage;
  @NonNull public final MaterialCardView sourceFaceCard;
  @NonNull public final ImageFilterView targetFaceImage;
  @NonNull public final MaterialCardView getSwappedFaceCard;

  /** [tag] is the merged-binding kind the caller passes (3); this class has one kind. */
  public SwapItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView sourceFaceImage,
      @NonNull MaterialCardView sourceFaceCard, @NonNull ImageFilterView targetFaceImage,
      @NonNull MaterialCardView getSwappedFaceCard, int tag) {
    this.rootView = rootView;
    this.sourceFaceImage = sourceFaceImage;
    this.sourceFaceCard = sourceFaceCard;
    this.targetFaceImage = targetFaceImage;
    this.getSwappedFaceCard = getSwappedFaceCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
