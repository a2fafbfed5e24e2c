// Stand-in for an SDK internal (a view animation that restarts from its reset state), under the name the merged
// animator listener app.ui.actions.AnimationEndListener (its default kind) uses.
package swap

import android.animation.Animator

/** An animation and the reset it starts from. */
open class SwapViewBinding(@JvmField val animator: Animator) {
    open fun reset() {
    }
}
