// Stand-in for an androidx transition internal (a transition that ends when its animator does), under the name the
// merged animator listener app.ui.actions.AnimationEndListener (kind 3) uses.
package transition

/** A transition that is told when to finish. */
open class AnimatedTransition {
    @JvmField var finished = false

    fun finish() {
        finished = true
    }
}
