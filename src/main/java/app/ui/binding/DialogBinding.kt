package app.ui.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of dialog_avatar_generating (the avatar screen's "generating" dialog); its views are only checked for. */
class DialogBinding(private val rootView: ConstraintLayout) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
