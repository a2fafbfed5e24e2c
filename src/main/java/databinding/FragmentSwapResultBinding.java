/*
 * Gives SwapResultFragment typed access to the swap-result layout. That includes the action bar
 * and native-ad block as nested bindings, the stacked background and foreground result images,
 * watermark and enhance controls, a progress bar and counters. inflate inflates detached, attaches
 * by hand when asked, then calls bind. bind resolves each required id in order and throws a
 * NullPointerException naming the first one absent. A block of getters re-exposes fields, and one
 * nested view, under extra names, several of which alias a single view.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ads.nativead.NativeAdBinding;
import com.gardevex.funswap.R;

/** View binding of layout fragment_swap_result (SwapResultFragment). */
public final class FragmentSwapResultBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  /**
   * Nested binding over the included action-bar layout; getHeader, getButtonBar and getSaveButton
   * all reach through this one object.
   */
  @NonNull public final ResultActionBarBinding actionBar;
  @NonNull public final ImageView adWatermark;
  @NonNull public final TextView btnEnhance;
  @NonNull public final ImageView btnMore;
  @NonNull public final TextView btnUpscale;
  @NonNull public final ImageView cancelBtn;
  @NonNull public final ImageView crossWatermark;
  @NonNull public final NativeAdBinding customNative;
  @NonNull public final TextView enhanceTxt;
  @NonNull public final ImageView flipImage;
  @NonNull public final ConstraintLayout imageConstraint;
  @NonNull public final ImageView ivPremium;
  @NonNull public final ImageFilterView ivResultBackground;
  @NonNull public final ImageFilterView ivResultForeground;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final ImageView scanningImg;
  @NonNull public final TextView tvSwapCounter;
  @NonNull public final TextView tvSwapNewFace;
  @NonNull public final ImageView watermark;

  /**
   * Private: only bind calls it, after checking that each view is present, so no field here is
   * null.
   */
  private FragmentSwapResultBinding(@NonNull ConstraintLayout rootView, @NonNull ResultActionBarBinding actionBar, @NonNull ImageView adWatermark, @NonNull TextView btnEnhance, @NonNull ImageView btnMore, @NonNull TextView btnUpscale, @NonNull ImageView cancelBtn, @NonNull ImageView crossWatermark, @NonNull NativeAdBinding customNative, @NonNull TextView enhanceTxt, @NonNull ImageView flipImage, @NonNull ConstraintLayout imageConstraint, @NonNull ImageView ivPremium, @NonNull ImageFilterView ivResultBackground, @NonNull ImageFilterView ivResultForeground, @NonNull ProgressBar progressBar, @NonNull ImageView scanningImg, @NonNull TextView tvSwapCounter, @NonNull TextView tvSwapNewFace, @NonNull ImageView watermark) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adWatermark = adWatermark;
    this.btnEnhance = btnEnhance;
    this.btnMore = btnMore;
    this.btnUpscale = btnUpscale;
    this.cancelBtn = cancelBtn;
    this.crossWatermark = crossWatermark;
    this.customNative = customNative;
    this.enhanceTxt = enhanceTxt;
    this.flipImage = flipImage;
    this.imageConstraint = imageConstraint;
    this.ivPremium = ivPremium;
    this.ivResultBackground = ivResultBackground;
    this.ivResultForeground = ivResultForeground;
    this.progressBar = progressBar;
    this.scanningImg = scanningImg;
    this.tvSwapCounter = tvSwapCounter;
    this.tvSwapNewFace = tvSwapNewFace;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Other names the result lambdas read these views under.
  @NonNull public ResultActionBarBinding getHeader() { return actionBar; }
  /**
   * Returns the same object as getHeader, so state set through one name is seen through the other.
   */
  @NonNull public ResultActionBarBinding getButtonBar() { return actionBar; }
  @NonNull public ImageFilterView getResultImage() { return ivResultBackground; }
  /**
   * getResultImage and getBackImage both return ivResultBackground.
   */
  @NonNull public ImageFilterView getBackImage() { return ivResultBackground; }
  @NonNull public ImageFilterView getResultImageOverlay() { return ivResultForeground; }
  /**
   * Returns ivResultForeground, the same view as getResultImageOverlay and getFrontImage, not
   * ivResultBackground, so drawing through it changes the front layer.
   */
  @NonNull public ImageFilterView getBackgroundImage() { return ivResultForeground; }
  @NonNull public ImageFilterView getFrontImage() { return ivResultForeground; }
  /**
   * The secondary button is the enhance text view, not btnUpscale.
   */
  @NonNull public TextView getBtnSecondary() { return btnEnhance; }
  /**
   * Both retry names return tvSwapNewFace, so listeners set through either name, or on the field
   * itself, replace each other.
   */
  @NonNull public TextView getBtnRetry() { return tvSwapNewFace; }
  @NonNull public TextView getRetryButton() { return tvSwapNewFace; }
  /**
   * Reaches one level into the nested action bar, returning a view that ResultActionBarBinding
   * holds rather than one this class looked up.
   */
  @NonNull public TextView getSaveButton() { return actionBar.btnSave; }
  /**
   * Returns the ProgressBar itself rather than a surrounding layout, so hiding it hides only the
   * bar.
   */
  @NonNull public ProgressBar getLoadingContainer() { return progressBar; }

  @NonNull
  public static FragmentSwapResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation keeps the return value the layout root; attaching here would make
    // LayoutInflater return parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.fragment_swap_result, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapResultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block with id still holding the id just looked up; a
    // complete pass returns from inside it.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) break missingId;
      // The action bar is checked as a plain View before it is wrapped, so
      // ResultActionBarBinding.bind never receives null.
      ResultActionBarBinding binding_actionBar = ResultActionBarBinding.bind(actionBar);
      id = R.id.adWatermark;
      ImageView adWatermark = ViewBindings.findChildViewById(rootView, id);
      if (adWatermark == null) break missingId;
      id = R.id.btnEnhance;
      TextView btnEnhance = ViewBindings.findChildViewById(rootView, id);
      if (btnEnhance == null) break missingId;
      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) break missingId;
      id = R.id.btnUpscale;
      TextView btnUpscale = ViewBindings.findChildViewById(rootView, id);
      if (btnUpscale == null) break missingId;
      id = R.id.cancelBtn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) break missingId;
      id = R.id.crossWatermark;
      ImageView crossWatermark = ViewBindings.findChildViewById(rootView, id);
      if (crossWatermark == null) break missingId;
      id = R.id.customNative;
      View customNative = ViewBindings.findChildViewById(rootView, id);
      if (customNative == null) break missingId;
      // Same pattern for the native ad: it is wrapped only after its null check passes.
      NativeAdBinding binding_customNative = NativeAdBinding.bind(customNative);
      id = R.id.enhanceTxt;
      TextView enhanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (enhanceTxt == null) break missingId;
      id = R.id.flipImage;
      ImageView flipImage = ViewBindings.findChildViewById(rootView, id);
      if (flipImage == null) break missingId;
      id = R.id.imageConstraint;
      ConstraintLayout imageConstraint = ViewBindings.findChildViewById(rootView, id);
      if (imageConstraint == null) break missingId;
      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) break missingId;
      id = R.id.ivResultBackground;
      ImageFilterView ivResultBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivResultBackground == null) break missingId;
      id = R.id.ivResultForeground;
      ImageFilterView ivResultForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivResultForeground == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.scanningImg;
      ImageView scanningImg = ViewBindings.findChildViewById(rootView, id);
      if (scanningImg == null) break missingId;
      id = R.id.tvSwapCounter;
      TextView tvSwapCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapCounter == null) break missingId;
      id = R.id.tvSwapNewFace;
      TextView tvSwapNewFace = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapNewFace == null) break missingId;
      id = R.id.watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) break missingId;
      // All nineteen lookups have succeeded here; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentSwapResultBinding((ConstraintLayout) rootView, binding_actionBar, adWatermark, btnEnhance, btnMore, btnUpscale, cancelBtn, crossWatermark, binding_customNative, enhanceTxt, flipImage, imageConstraint, ivPremium, ivResultBackground, ivResultForeground, progressBar, scanningImg, tvSwapCounter, tvSwapNewFace, watermark);
    }
    // For example, with both cancelBtn and watermark absent, the checks stop at cancelBtn. The
    // message ends with its package:type/entry resource name, and watermark is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
