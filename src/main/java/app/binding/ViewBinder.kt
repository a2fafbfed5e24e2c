package app.binding

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view-binding look-up under the name the decompiled bindings of this package call (arguments id, view). */
object ViewBinder {
    @JvmStatic fun findView(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
