/*
 * Settles the loading UI of the template list on the fragment's binding, in a way chosen by the
 * variant fixed at construction. Variant 0 always ends in the no-network state. Other variants
 * show that state only when the fragment's newItemsList is empty, and otherwise just hide the
 * three shimmer placeholders. Every path reads the binding with !!, so it must run while the
 * fragment's view binding is still set.
 */
package app.ui.actions

import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.locale.UiHelpers
import com.facebook.shimmer.ShimmerFrameLayout
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment

class TemplateLoadingCallback(val fragment: ChooseTemplateFragment, val activity: FragmentActivity, val variant: Int) : Function0<Unit> {
    public override final fun invoke() {
        when (variant) {
            0 -> {
                // Stops the loading placeholders and shows the no-network state
                val templatesBinding = fragment.binding!!
                UiHelpers.hide(templatesBinding.shimmerLayout as ShimmerFrameLayout)
                UiHelpers.hide(templatesBinding.shimmerLayout2 as ShimmerFrameLayout)
                UiHelpers.hide(templatesBinding.shimmerLayout3 as ShimmerFrameLayout)
                templatesBinding.errorText.setText(activity.getString(R.string.internet_not_available))
                UiHelpers.show(templatesBinding.noNetLayout)
            }
            else -> {
                // An empty list at this point gets the same internet_not_available message as
                // variant 0.
                if (fragment.newItemsList.isEmpty()) {
                    val templatesBinding = fragment.binding!!
                    Log.d("getTemplates123", "getTemplates: 1")
                    UiHelpers.hide(templatesBinding.shimmerLayout as ShimmerFrameLayout)
                    UiHelpers.hide(templatesBinding.shimmerLayout2 as ShimmerFrameLayout)
                    UiHelpers.hide(templatesBinding.shimmerLayout3 as ShimmerFrameLayout)
                    UiHelpers.show(templatesBinding.noNetLayout)
                    val string = activity.getString(R.string.internet_not_available)
                    templatesBinding.errorText.setText(string)
                } else {
                    // Templates exist, so only the placeholders are removed; the no-network layout
                    // and error text stay as they were.
                    val templatesBinding = fragment.binding!!
                    UiHelpers.hide(templatesBinding.shimmerLayout as ShimmerFrameLayout)
                    UiHelpers.hide(templatesBinding.shimmerLayout2 as ShimmerFrameLayout)
                    UiHelpers.hide(templatesBinding.shimmerLayout3 as ShimmerFrameLayout)
                }
            }
        }
    }
}
