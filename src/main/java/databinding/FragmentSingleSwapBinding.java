/*
 * Gives SingleSwapFragment typed access to every view of the single-swap layout, including the
 * native-ad block wrapped in its own NativeAdBinding. inflate inflates detached, attaches by hand
 * when asked, then calls bind. bind looks up each required id in a fixed order and builds the
 * binding through the private constructor. If a lookup returns null, bind stops at that id and
 * throws a NullPointerException naming it, so an instance never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ads.nativead.NativeAdBinding;
import com.gardevex.funswap.R;

/** View binding of layout fragment_single_swap (SingleSwapFragment). */
public final class FragmentSingleSwapBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  /**
   * Field names match the layout ids exactly, which is why this one starts with a capital letter.
   */
  @NonNull public final TextView UserPremium;
  /**
   * Not a raw view: bind passes the view with id bannerFrameId to NativeAdBinding.bind, so callers
   * reach the ad's inner views through this object.
   */
  @NonNull public final NativeAdBinding bannerFrameId;
  @NonNull public final ConstraintLayout btnSwapFace;
  @NonNull public final ConstraintLayout chooseFromGallery;
  @NonNull public final TextView downloadBtn;
  @NonNull public final ImageView fragmentClipImage;
  @NonNull public final ImageView icWatchAd;
  @NonNull public final ImageView imageSelect;
  @NonNull public final ImageView ivBack;
  @NonNull public final ImageView ivSelectedSource;
  @NonNull public final ImageView ivTooltip;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final RecyclerView rvTemplates;
  @NonNull public final TextView saveBtn;
  @NonNull public final TextView selectTemplates;
  @NonNull public final View selectedSourceBorder;
  @NonNull public final View selectedSourceBorderBlue;
  @NonNull public final ImageView templateBottomSheet;
  @NonNull public final TextView tvSwapCounter;
  @NonNull public final TextView tvTooltip;
  @NonNull public final TextView tvWatchAnAd;

  /**
   * Private, so bind is the only way to build an instance, and every reference passed here has
   * already passed bind's null check.
   */
  private FragmentSingleSwapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView UserPremium,
      @NonNull NativeAdBinding bannerFrameId, @NonNull ConstraintLayout btnSwapFace,
      @NonNull ConstraintLayout chooseFromGallery, @NonNull TextView downloadBtn, @NonNull ImageView fragmentClipImage,
      @NonNull ImageView icWatchAd, @NonNull ImageView imageSelect, @NonNull ImageView ivBack,
      @NonNull ImageView ivSelectedSource, @NonNull ImageView ivTooltip, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvTemplates, @NonNull TextView saveBtn, @NonNull TextView selectTemplates,
      @NonNull View selectedSourceBorder, @NonNull View selectedSourceBorderBlue, @NonNull ImageView templateBottomSheet,
      @NonNull TextView tvSwapCounter, @NonNull TextView tvTooltip, @NonNull TextView tvWatchAnAd) {
    this.rootView = rootView;
    this.UserPremium = UserPremium;
    this.bannerFrameId = bannerFrameId;
    this.btnSwapFace = btnSwapFace;
    this.chooseFromGallery = chooseFromGallery;
    this.downloadBtn = downloadBtn;
    this.fragmentClipImage = fragmentClipImage;
    this.icWatchAd = icWatchAd;
    this.imageSelect = imageSelect;
    this.ivBack = ivBack;
    this.ivSelectedSource = ivSelectedSource;
    this.ivTooltip = ivTooltip;
    this.progressBar = progressBar;
    this.rvTemplates = rvTemplates;
    this.saveBtn = saveBtn;
    this.selectTemplates = selectTemplates;
    this.selectedSourceBorder = selectedSourceBorder;
    this.selectedSourceBorderBlue = selectedSourceBorderBlue;
    this.templateBottomSheet = templateBottomSheet;
    this.tvSwapCounter = tvSwapCounter;
    this.tvTooltip = tvTooltip;
    this.tvWatchAnAd = tvWatchAnAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Other names the single-swap lambdas read these views under.
  @NonNull public ConstraintLayout getSwapButton() { return btnSwapFace; }
  /**
   * Same view as getSwapButton, so a click listener set through either name replaces one set
   * through the other.
   */
  @NonNull public ConstraintLayout getBtnSwap() { return btnSwapFace; }
  @NonNull public ImageView getSourceImage() { return ivSelectedSource; }
  /**
   * The progress text is the swap counter view itself, so text written through this getter
   * overwrites the counter.
   */
  @NonNull public TextView getProgressText() { return tvSwapCounter; }

  @NonNull
  public static FragmentSingleSwapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root itself; with attachToParent true,
    // LayoutInflater would return parent instead, and bind would search and cast that. Passing
    // parent still lets the root's layout params be generated.
    View root = inflater.inflate(R.layout.fragment_single_swap, parent, false);
    // parent is declared nullable, but it must be non-null when attachToParent is true, since
    // addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleSwapBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id whose lookup failed, and
    // the error path can name it.
    int id;
    // Labeled block: each failed check breaks out to the shared error path below, while full
    // success returns from inside the block.
    missingId: {
      id = R.id.UserPremium;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself, and returns null instead of throwing when the id is absent.
      TextView UserPremium = ViewBindings.findChildViewById(rootView, id);
      if (UserPremium == null) break missingId;
      id = R.id.bannerFrameId;
      // Found as a plain View and checked, and only then wrapped by NativeAdBinding.bind, so that
      // binding is never handed null.
      View bannerFrameId = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrameId == null) break missingId;
      NativeAdBinding binding_bannerFrameId = NativeAdBinding.bind(bannerFrameId);
      id = R.id.btnSwapFace;
      ConstraintLayout btnSwapFace = ViewBindings.findChildViewById(rootView, id);
      if (btnSwapFace == null) break missingId;
      id = R.id.chooseFromGallery;
      ConstraintLayout chooseFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromGallery == null) break missingId;
      id = R.id.downloadBtn;
      TextView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) break missingId;
      id = R.id.fragmentClipImage;
      ImageView fragmentClipImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClipImage == null) break missingId;
      id = R.id.icWatchAd;
      ImageView icWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (icWatchAd == null) break missingId;
      id = R.id.imageSelect;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) break missingId;
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) break missingId;
      id = R.id.ivSelectedSource;
      ImageView ivSelectedSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedSource == null) break missingId;
      id = R.id.ivTooltip;
      ImageView ivTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ivTooltip == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.rvTemplates;
      RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplates == null) break missingId;
      id = R.id.saveBtn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) break missingId;
      id = R.id.selectTemplates;
      TextView selectTemplates = ViewBindings.findChildViewById(rootView, id);
      if (selectTemplates == null) break missingId;
      id = R.id.selectedSourceBorder;
      View selectedSourceBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectedSourceBorder == null) break missingId;
      id = R.id.selectedSourceBorderBlue;
      View selectedSourceBorderBlue = ViewBindings.findChildViewById(rootView, id);
      if (selectedSourceBorderBlue == null) break missingId;
      id = R.id.templateBottomSheet;
      ImageView templateBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (templateBottomSheet == null) break missingId;
      id = R.id.tvSwapCounter;
      TextView tvSwapCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapCounter == null) break missingId;
      id = R.id.tvTooltip;
      TextView tvTooltip = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltip == null) break missingId;
      id = R.id.tvWatchAnAd;
      TextView tvWatchAnAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAnAd == null) break missingId;
      // Reached only when all twenty-one lookups succeeded. The cast requires the layout root to
      // be a ConstraintLayout.
      return new FragmentSingleSwapBinding((ConstraintLayout) rootView, UserPremium, binding_bannerFrameId, btnSwapFace,
          chooseFromGallery, downloadBtn, fragmentClipImage, icWatchAd, imageSelect, ivBack, ivSelectedSource, ivTooltip,
          progressBar, rvTemplates, saveBtn, selectTemplates, selectedSourceBorder, selectedSourceBorderBlue,
          templateBottomSheet, tvSwapCounter, tvTooltip, tvWatchAnAd);
    }
    // Order decides the message: if ivBack and tvTooltip were both absent, ivBack's check runs
    // first. The exception then carries ivBack's full resource name in package:type/entry form,
    // and tvTooltip is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
