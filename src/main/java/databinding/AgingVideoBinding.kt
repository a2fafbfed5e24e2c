/*
 * Carries AgingVideoFragment's views as fields. It has no inflate or bind, so the caller supplies
 * the root and every child, including a NativeAdBinding that is already bound.
 */
package databinding

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import ads.nativead.NativeAdBinding

/** View binding of AgingVideoFragment's views (it inflates fragment_ai_enhancer): preview, start button, texts, native ad. */
class AgingVideoBinding(
    private val rootView: ConstraintLayout,
    @JvmField val filterImage: ImageFilterView,
    @JvmField val startButton: ConstraintLayout,
    @JvmField val iconImage: ImageView,
    @JvmField val imagePreview: ImageFilterView,
    @JvmField val actionImage: ImageView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val titleText: TextView,
    @JvmField val subtitleText: TextView,
    @JvmField val nativeAdBinding: NativeAdBinding,
) : ViewBinding {
    /**
     * Returns the root given to the constructor unchanged, typed as ConstraintLayout so callers
     * need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
