/*
 * Holds AiEnhancerFragment's two image views, edit buttons and image layout as fields. No inflate
 * or bind exists here, so the caller gives every view in full.
 */
package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of fragment_ai_enhancer (AiEnhancerFragment): the picture before and after, and the edit buttons. */
class FragmentAiEnhancerBinding(
    private val rootView: ConstraintLayout,
    @JvmField val primaryImage: ImageFilterView,
    @JvmField val btnBetterResult: ConstraintLayout,
    @JvmField val btnCrop: ConstraintLayout,
    @JvmField val btnEnhance: LinearLayout,
    @JvmField val btnReplace: ConstraintLayout,
    @JvmField val btnRotate: ConstraintLayout,
    @JvmField val imageLayout: ConstraintLayout,
    @JvmField val iconButton: ImageView,
    @JvmField val secondaryImage: ImageFilterView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /**
     * originalImageView and enhancedImageView return primaryImage and secondaryImage themselves,
     * so each pair of names reaches the same image view.
     */
    val originalImageView get() = primaryImage
    val enhancedImageView get() = secondaryImage
}
