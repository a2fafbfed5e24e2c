package g8

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view-binding lookup under the names the inline bindings call: ViewBindings.findChildViewById with (id, root). */
object ViewBinder {
    @JvmStatic
    fun findChild(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
