// Stand-in for a Material Components internal (a drawable that keeps animation callbacks, e.g. the indeterminate
// progress drawable), under the name the merged animator listener app.ui.actions.AnimationEndListener (kind 5) uses.
package graphics

import android.graphics.drawable.ColorDrawable

/** A drawable with the callbacks its animation tells. */
open class CallbackDrawable : ColorDrawable() {
    @JvmField val callbacks = ArrayList<Any>()
}
