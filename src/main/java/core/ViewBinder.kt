package core

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view-binding lookup under the name the adapters call: ViewBindings.findChildViewById with (id, root). */
object ViewBinder {
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
