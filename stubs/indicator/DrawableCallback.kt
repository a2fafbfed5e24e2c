// Stand-in for a Material Components internal (an animation callback of a progress drawable, with its indicator
// spec), under the name the merged animator listener app.ui.actions.AnimationEndListener (kind 5) uses.
package indicator

import android.content.res.ColorStateList
import graphics.CallbackDrawable

/** Hears a drawable's animation start; [spec] holds the colours to tint it with. */
open class DrawableCallback {
    @JvmField val spec = Spec()

    open fun onAnimationStart(drawable: CallbackDrawable) {
    }

    /** The indicator's colours (none unless set). */
    class Spec {
        @JvmField var colors: ColorStateList? = null
    }
}
