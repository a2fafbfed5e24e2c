package bindutil

import android.view.View
import androidx.viewbinding.ViewBindings

/** Child-view look-ups of the hand-written view bindings: androidx ViewBindings with the callers' (id, view) order. */
object ViewBinder {
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    @JvmStatic
    fun findChildView(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    @JvmStatic
    @JvmName("findTypedChildView")
    fun <T : View> findChildView(id: Int, view: View): T? = ViewBindings.findChildViewById(view, id)

    /** The child [id] of [view]; throws as generated bindings do when it is missing. */
    @JvmStatic
    fun <T : View> require(view: View, id: Int): T = ViewBindings.findChildViewById(view, id)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
