package app.views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view-binding look-up under the names the decompiled bindings call it by (arguments id, view). */
object ViewBinder {
    @JvmStatic fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
    @JvmStatic fun findChildView(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
