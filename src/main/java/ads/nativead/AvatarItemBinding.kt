package ads.nativead

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of item_avatar_style (kind 2, a row of ChooseAvatarTemplateFragment's styles): premium badge, picture, title. */
class AvatarItemBinding(
    @JvmField val kind: Int,
    private val rootView: ConstraintLayout,
    @JvmField val badge: View,
    @JvmField val image: View,
    @JvmField val title: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
