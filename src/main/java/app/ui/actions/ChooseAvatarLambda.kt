/*
 * Runs one of four actions for the avatar-template screen, chosen by mode. The actions are:
 * register a back-press callback, switch from loading placeholders to the item list, navigate home
 * through the shared view model, or hide only the placeholders. Modes 1 and 3 read the fragment's
 * binding at call time, while modes 0 and 2 do not touch it. Every branch returns Unit.
 */
package app.ui.actions

import com.facebook.shimmer.ShimmerFrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.generation.NavigationViewModel
import app.locale.UiHelpers
import app.ui2.BackPressCallback
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.ChooseAvatarTemplateFragment

internal class ChooseAvatarLambda(
    private val fragment: ChooseAvatarTemplateFragment,
    private val mode: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.mode) {
            0 -> {
                // The callback is stored on the fragment before registration. It therefore stays
                // stored even when no activity is attached and registration is skipped.
                val callback = BackPressCallback(2, this.fragment)
                this.fragment.backCallback = callback
                val activity = this.fragment.activity
                if (activity != null) {
                    val onBackPressedDispatcher = activity.onBackPressedDispatcher
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.addCallback(callback)
                    }
                }
                return Unit
            }
            // Loaded state: the three shimmer placeholders and the no-network layout are passed to
            // hide, and the item list is passed to show, in that order.
            1 -> {
                val binding = this.fragment.binding
                val shimmerLayout = binding.shimmerLayout as ShimmerFrameLayout
                UiHelpers.hide(shimmerLayout)
                val binding2 = this.fragment.binding
                val shimmerLayout2 = binding2.shimmerLayout2 as ShimmerFrameLayout
                UiHelpers.hide(shimmerLayout2)
                val binding3 = this.fragment.binding
                val shimmerLayout3 = binding3.shimmerLayout3 as ShimmerFrameLayout
                UiHelpers.hide(shimmerLayout3)
                val binding4 = this.fragment.binding
                val constraintLayout = binding4.noNetLayout as ConstraintLayout
                UiHelpers.hide(constraintLayout)
                val binding5 = this.fragment.binding
                val recyclerView = binding5.allItemsRecyclerView as RecyclerView
                UiHelpers.show(recyclerView)
                return Unit
            }
            2 -> {
                // Resolves the shared view model at call time, casts it to NavigationViewModel and
                // emits the action id for the home screen.
                NavigationViewModel.emitNavigationEvent(this.fragment.sharedViewModel.value as NavigationViewModel, R.id.actionToHomeFragment)
                return Unit
            }
            else -> {
                // Unlike mode 1, this branch only hides the three shimmer placeholders. The
                // no-network layout and the item list keep whatever visibility they already had.
                val binding6 = this.fragment.binding
                val shimmerLayout4 = binding6.shimmerLayout as ShimmerFrameLayout
                UiHelpers.hide(shimmerLayout4)
                val shimmerLayout22 = binding6.shimmerLayout2 as ShimmerFrameLayout
                UiHelpers.hide(shimmerLayout22)
                val shimmerLayout32 = binding6.shimmerLayout3 as ShimmerFrameLayout
                UiHelpers.hide(shimmerLayout32)
                return Unit
            }
        }
    }
}
