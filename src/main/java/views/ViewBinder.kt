package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view-binding lookup under the names the creations and offer screens call: ViewBindings.findChildViewById with (id, root). */
object ViewBinder {
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    @JvmStatic
    fun findView(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
