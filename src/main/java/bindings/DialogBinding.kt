package bindings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of item_style_response (kind 6, a row of the avatar screen's style list): the play icon and the picture. */
class DialogBinding(
    private val rootView: ConstraintLayout,
    @JvmField val icon: View,
    @JvmField val media: View,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
