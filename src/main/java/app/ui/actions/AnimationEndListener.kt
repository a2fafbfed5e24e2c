/*
 * Runs one of several animation-end actions on a single target object, chosen by the integer
 * passed with it. The target is cast to the type that integer expects, so a mismatched pair throws
 * ClassCastException only when the animation ends. Selectors 2 and 6 share one pattern, and any
 * value outside 0–6 takes the last branch. Only selector 5 also acts at start: it notifies the
 * drawable's callbacks, and at the end it applies their colors.
 */
package app.ui.actions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.widget.NestedScrollView
import behaviors.HideBottomViewOnScrollBehavior
import behaviors.BottomSheetBehavior
import behaviors.SideSheetBehavior
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialFragment
import graphics.CallbackDrawable
import indicator.DrawableCallback
import motion.TranslationController
import swap.SwapViewBinding
import transition.AnimatedTransition

/**
 * Shared animator listener; [switching_field] selects how the target object is
 * updated when the animation starts or ends.
 */
class AnimationEndListener(private val any: Any?, private val switching_field: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val sourceObj = any
        when(switching_field)
        {
            0 -> {
                // The !! throws NullPointerException if the fragment's binding is already null
                // when the animation ends.
                val binding = (sourceObj as FreeTrialFragment).binding!!
                // With a single value, ofInt animates scrollY from its current position to 0,
                // scrolling back to the top over 1500 ms.
                val scrollAnimator = ObjectAnimator.ofInt(
                    binding.scrollView as NestedScrollView,
                    "scrollY",
                    0
                )
                scrollAnimator.setDuration(1500L)
                scrollAnimator.start()
            }
            1 -> {
                (sourceObj as HideBottomViewOnScrollBehavior<out View>).h = null
            }
            2 -> {
                val behavior = sourceObj as BottomSheetBehavior<*>
                // Passes 5 to J first. Layout is requested only when the reference field is set
                // and its target still exists.
                behavior.J(5)
                val viewRef = behavior.U
                if (viewRef != null && viewRef.get() != null) {
                    val view = viewRef.get()!!
                    view.requestLayout()
                }
            }
            3 -> {
                (sourceObj as AnimatedTransition).finish()
                // Detaching after finish means that if the same animator runs again, it won't call
                // finish on this target a second time.
                animation.removeListener(this)
            }
            4 -> {
                val shapeableComplexDelegate = sourceObj as TranslationController
                shapeableComplexDelegate.view.setTranslationY(0f)
                shapeableComplexDelegate.setOffset(0f)
            }
            5 -> {
                val drawable = sourceObj as CallbackDrawable
                // Iterating over a copy keeps the loop stable if the callback list changes during
                // setTintList. When several specs carry colors, the last one applied remains.
                val callbacks = ArrayList(drawable.callbacks)
                for (callback in callbacks) {
                    val pInfo = (callback as DrawableCallback).spec
                    val colors = pInfo.colors
                    if (colors != null) {
                        drawable.setTintList(colors)
                    }
                }
            }
            6 -> {
                val behavior = sourceObj as SideSheetBehavior<*>
                // Same steps as selector 2, on the side-sheet behavior's own fields.
                behavior.x(5)
                val viewRef = behavior.p
                if (viewRef != null && viewRef.get() != null) {
                    val view = viewRef.get()!!
                    view.requestLayout()
                }
            }
            else -> {
                // Any selector other than 0–6, negatives included, resets the binding and restarts
                // its animator. If this listener sits on that same animator, the run repeats after
                // each end.
                val swapViewBinding = sourceObj as SwapViewBinding
                swapViewBinding.reset()
                swapViewBinding.animator.start()
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        val sourceObj = any
        when(switching_field) {
            5 -> {
                val drawable = sourceObj as CallbackDrawable
                val callbacks = ArrayList(drawable.callbacks)
                // Indexed loop over a snapshot, so each callback present at start is told exactly
                // once.
                var i = 0
                val size = callbacks.size
                while (i < size) {
                    (callbacks[i] as DrawableCallback).onAnimationStart(drawable)
                    ++i
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
