package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view-binding lookup under the name VideoSwapFragment calls: ViewBindings.findChildViewById with (id, root). */
object ViewLookup {
    @JvmStatic
    fun findChildView(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
