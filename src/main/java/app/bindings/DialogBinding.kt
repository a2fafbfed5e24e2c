package app.bindings

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of dialog_avatar_options (kind 7): the header row, its divider and the check icon the header toggles. */
class DialogBinding(
    private val rootView: ConstraintLayout,
    @JvmField val header: ConstraintLayout,
    @JvmField val divider: View,
    @JvmField val icon: ImageView,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    val checkView get() = icon
}
