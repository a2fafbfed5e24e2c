/*
 * Inflates dialog_result_info without a parent and checks its three required children in order,
 * returning a binding only when all of them exist. The labeled block lets each failed look-up jump
 * to one shared error path, with id holding whichever id failed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ads.nativead.NativeAdBinding;
import com.gardevex.funswap.R;

/**
 * View binding of layout dialog_result_info (SwapResultFragment.infoAds), under the field names the
 * fragment reads: b root, c the leave button, d the native ad, e the cancel button.
 */
public final class DialogResultInfoBinding implements ViewBinding {
  @NonNull public final ConstraintLayout b;
  @NonNull public final TextView c;
  @NonNull public final NativeAdBinding d;
  @NonNull public final TextView e;

  /**
   * Private, so h is the only way to build one, and every instance has passed its checks.
   */
  private DialogResultInfoBinding(@NonNull ConstraintLayout b, @NonNull TextView c, @NonNull NativeAdBinding d,
      @NonNull TextView e) {
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return b;
  }

  /** inflate(inflater) under the name the fragment calls. */
  @NonNull
  public static DialogResultInfoBinding h(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.dialog_result_info, null, false);
    int id;
    // Each step sets id before its look-up, so after a break id still names the absent view. For
    // example, a found infoLeave and a missing infoNative leave id at R.id.infoNative.
    missingId: {
      id = R.id.infoLeave;
      TextView infoLeave = ViewBindings.findChildViewById(rootView, id);
      if (infoLeave == null) break missingId;
      id = R.id.infoNative;
      View infoNative = ViewBindings.findChildViewById(rootView, id);
      if (infoNative == null) break missingId;
      // The native ad child is wrapped in its own binding before infoCancel is checked.
      NativeAdBinding binding_infoNative = NativeAdBinding.bind(infoNative);
      id = R.id.infoCancel;
      TextView infoCancel = ViewBindings.findChildViewById(rootView, id);
      if (infoCancel == null) break missingId;
      return new DialogResultInfoBinding((ConstraintLayout) rootView, infoLeave, binding_infoNative, infoCancel);
    }
    // Reached only through a break, because the block's last statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
