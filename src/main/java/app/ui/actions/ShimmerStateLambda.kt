/*
 * Switches ChooseAvatarTemplateFragment from its loading placeholders to a no-internet message. It
 * hides all three shimmer layouts, then shows the no-network layout with the no_internet_try_again
 * text, read from the activity. Both kind branches reach the same end state and differ only in
 * whether the text is set before or after the layout is shown.
 */
package app.ui.actions

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.locale.hide
import app.locale.show
import com.facebook.shimmer.ShimmerFrameLayout
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.ChooseAvatarTemplateFragment

class ShimmerStateLambda(
    val fragment: ChooseAvatarTemplateFragment,
    val activity: FragmentActivity,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                (fragment.binding!!.shimmerLayout as ShimmerFrameLayout).hide()
                (fragment.binding!!.shimmerLayout2 as ShimmerFrameLayout).hide()
                (fragment.binding!!.shimmerLayout3 as ShimmerFrameLayout).hide()
                (fragment.binding!!.noNetText as TextView).setText(activity.getString(R.string.no_internet_try_again))
                fragment.binding!!.noNetLayout.show()
            }

            else -> {
                // binding!! throws when the binding is null, so this must run while the fragment's
                // view binding is set; reading it once avoids repeating the check.
                val binding = fragment.binding!!
                (binding.shimmerLayout as ShimmerFrameLayout).hide()
                (binding.shimmerLayout2 as ShimmerFrameLayout).hide()
                (binding.shimmerLayout3 as ShimmerFrameLayout).hide()
                binding.noNetLayout.show()
                (binding.noNetText as TextView).text = activity.getString(R.string.no_internet_try_again)
            }
        }
    }
}
