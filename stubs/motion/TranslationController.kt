// Stand-in for a Material Components internal (the delegate that moves a view back into place after a drag), under
// the name the merged animator listener app.ui.actions.AnimationEndListener (kind 4) uses.
package motion

import android.view.View

/** A view and the offset it is moved by. */
open class TranslationController(@JvmField val view: View) {
    @JvmField var offset = 0f

    fun setOffset(value: Float) {
        offset = value
    }
}
