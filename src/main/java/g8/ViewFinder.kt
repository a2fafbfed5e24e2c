package g8

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view-binding lookup under the name ChooseAvatarTemplateFragment calls: ViewBindings.findChildViewById with (id, root). */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
