/*
 * Runs one of several UI steps on the saved-image screen, chosen by the action code. The steps
 * reset the native ad area while an ad loads, register back handling, return to the home screen,
 * or hide the ad area.
 */
package app.ui.actions

import com.gardevex.funswap.R
import android.view.View
import app.locale.UiHelpers
import app.ui2.BackPressCallback
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SavedImageFragment

class SavedImageActions(
    private val fragment: SavedImageFragment,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        // Shows the container with its loading indicator and drops any ad view shown earlier, so a
        // new ad starts from an empty holder.
        if (action==0) {
            fragment.binding.nativeAdBinding.nativeContainerMain.visibility = View.VISIBLE
            fragment.binding.nativeAdBinding.loadingAd.visibility = View.VISIBLE
            fragment.binding.nativeAdBinding.adContainer.removeAllViews()
        } else if (action==1) {
            fragment.binding.nativeAdBinding.nativeContainerMain.visibility = View.VISIBLE
            fragment.binding.nativeAdBinding.loadingAd.visibility = View.VISIBLE
            fragment.binding.nativeAdBinding.adContainer.removeAllViews()
        } else if (action==2) {
                // The callback is stored on the fragment even when there is no activity to
                // register it with, because the dispatcher call is skipped on null.
                val backPressedCallback = BackPressCallback(12, fragment)
                fragment.backPressedCallback = backPressedCallback
                fragment.activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
            } else if (action==3) {
                // Navigation to the main screen happens only while the shared event still points
                // at this screen. The home button is hidden either way.
                if (fragment.sharedViewModel.event == R.id.savedImageFragment) {
                    if (fragment.activity != null && fragment.activity is MainActivity) {
                        (fragment.activity as MainActivity).logSessionEvent("back_from_swap_after_save")
                    }
                    fragment.sharedViewModel.emitNavigationEvent(R.id.mainFragment)
                }
                UiHelpers.hide(fragment.binding.buttonBar.btnHome)
            } else if (action==4) {
                    // GONE also frees the container's layout space, unlike INVISIBLE.
                    fragment.binding.nativeAdBinding.nativeContainerMain.visibility = View.GONE
                } else {
                    fragment.binding.nativeAdBinding.nativeContainerMain.visibility = View.GONE
                }
    }
}
