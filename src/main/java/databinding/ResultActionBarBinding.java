/*
 * Binds the views of a top bar layout. bind looks up four children of the given root by id and
 * passes them, with the root cast to ConstraintLayout, to the private constructor, so every field
 * is set once and never changes. getPrimaryButton and the btnSave field give callers the same
 * view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardevex.funswap.R;

/** View binding of layout result_action_bar (the swap result's top bar). */
public final class ResultActionBarBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView btnSave;
  @NonNull public final ImageView btnShare;
  @NonNull public final TextView categoryName;
  @NonNull public final ImageView ivBack;

  private ResultActionBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave,
      @NonNull ImageView btnShare, @NonNull TextView categoryName, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.categoryName = categoryName;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The name SwapResultSetup reads the save button under. */
  @NonNull public TextView getPrimaryButton() { return btnSave; }

  @NonNull
  public static ResultActionBarBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so when a lookup fails and the block is left, it
    // still names the missing view for the message.
    int id;
    // Each failed lookup breaks out of this labeled block; only when all four views are found does
    // the method return from inside it.
    missingId: {
      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) break missingId;
      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) break missingId;
      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) break missingId;
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) break missingId;
      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ResultActionBarBinding((ConstraintLayout) rootView, btnSave, btnShare, categoryName, ivBack);
    }
    // getResourceName turns the numeric id into its resource name for the message, and throws
    // NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
