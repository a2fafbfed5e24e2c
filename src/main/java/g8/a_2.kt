package g8

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view-binding lookup under the compiler name the pager paywall calls: ViewBindings.findChildViewById with (id, root). */
object a_2 {
    @JvmStatic
    fun l(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
