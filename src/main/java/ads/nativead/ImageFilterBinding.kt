package ads.nativead

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of image_filter_item_layout (kind 3, a picture of FreeTrialMonthFragment's carousel, ImageFilterAdapter). */
class ImageFilterBinding(
    @JvmField val kind: Int,
    private val rootView: ConstraintLayout,
    @JvmField val image: ImageFilterView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
