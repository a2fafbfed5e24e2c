/*
 * Groups no-argument actions for the multi-swap screen, chosen by mode: registering a back
 * handler, opening web pages, guarded navigation, clearing the face selection, showing the premium
 * dialog, and restoring the action button after processing.
 */
package app.ui.actions

import android.content.Intent
import android.net.Uri
import app.locale.UiHelpers
import app.ui2.BackPressCallback
import app.ui2.DialogHostFragment
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment

class MultiSwapCallback(private val fragment: MultiSwapFragment, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // The callback is stored on the fragment and, when an activity exists, added to its
            // dispatcher with no lifecycle owner, so it stays registered until removed.
            0 -> { val cb = BackPressCallback(7, fragment); fragment.backPressedCallback = cb; fragment.activity?.onBackPressedDispatcher?.addCallback(cb) }
            1 -> { val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/page-one")); fragment.startActivity(i) }
            2 -> { val i = Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/page-two")); fragment.startActivity(i) }
            // Navigates back only while this screen is the current destination, so a repeat tap is ignored.
            3 -> { val f = fragment.faceViewModel; if (f.currentDestinationId == R.id.multiSwapFragment) f.navigateBack() }
            // -1 with an empty string means no face is selected; the full notifyDataSetChanged
            // rebinds every row so the old highlight disappears.
            4 -> { fragment.resultAdapter.selectedPosition = -1; fragment.updateSelectedFace(-1, ""); fragment.resultAdapter.notifyDataSetChanged() }
            5 -> fragment.showPremiumDialog()
            // Skips navigation when the result screen is already current, so repeated taps do not
            // navigate again; mode 7 does exactly the same.
            6 -> { val f = fragment.faceViewModel; if (f.currentDestinationId != R.id.swapResultFragment) DialogHostFragment.navigateTo(fragment, null, R.id.swapResultFragment, 4) }
            7 -> { val f = fragment.faceViewModel; if (f.currentDestinationId != R.id.swapResultFragment) DialogHostFragment.navigateTo(fragment, null, R.id.swapResultFragment, 4) }
            else -> { val b = fragment.binding!!; if (fragment.imageReady && fragment.isSwapEnabled) { b.actionButton.backgroundTintList = null; b.actionButton.isEnabled = true }; UiHelpers.hide(b.progressBar) }
        }
    }
}
