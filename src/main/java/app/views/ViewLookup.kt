package app.views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view-binding lookup under the name the 30 % offer's miss-offer sheet calls: ViewBindings.findChildViewById with (id, root). */
object ViewLookup {
    @JvmStatic
    fun find(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
