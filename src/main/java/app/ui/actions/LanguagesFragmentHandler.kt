/*
 * Performs one LanguagesFragment action chosen by kind. Kinds 0 and 1 put the native ad slot into
 * its loading state, 2 and 4 can move to the next screen, 3 installs a back-press callback, and 5
 * or any other value hide the ad container. Kind 4 navigates only when AppState.isAutoSaveEnabled
 * is set; otherwise it applies the settings view model's pending action.
 */
package app.ui.actions

import android.util.Log
import android.view.View
import app.ui2.BackPressCallback
import com.gardevex.funswap.presentation.ui.fragments.LanguagesFragment
import app.locale.AppState

class LanguagesFragmentHandler(val fragment:LanguagesFragment, val kind :Int) : () -> Unit {
    override fun invoke() {
        when(kind){
            0 -> {
                fragment.binding!!.nativeAdBinding.nativeContainerMain.visibility = View.VISIBLE
                fragment.binding!!.nativeAdBinding.loadingAd.visibility = View.VISIBLE
                fragment.binding!!.nativeAdBinding.admobNativeContainerMain.removeAllViews()

            }
            1 -> {
                fragment.binding!!.nativeAdBinding.nativeContainerMain.visibility = View.VISIBLE
                fragment.binding!!.nativeAdBinding.loadingAd.visibility = View.VISIBLE
                fragment.binding!!.nativeAdBinding.admobNativeContainerMain.removeAllViews()
            }
            2 -> {
                    Log.i("checkTAG", "initClicks: click1")
                    fragment.navigateNext()

            }
            3 -> {
                // The callback is kept in the fragment field before it is registered, so the !!
                // afterwards reads that same non-null instance; with no activity it is stored but
                // never added.
                fragment.backPressedCallback  = BackPressCallback(5, fragment)
                fragment.activity?.onBackPressedDispatcher?.addCallback(fragment.backPressedCallback!!)

            }
            4 -> {
                if (AppState.isAutoSaveEnabled) {
                    fragment.navigateNext()
                } else {
                    // When pendingAction is null nothing happens and the screen stays where it is.
                    fragment.settingsViewModel.pendingAction?.let { action -> fragment.settingsViewModel.applyAction(action) };
                }

            }
            5 -> {
                fragment.binding!!.nativeAdBinding.nativeContainerMain.visibility = View.GONE
            }
            else -> {
                fragment.binding!!.nativeAdBinding.nativeContainerMain.visibility = View.GONE
            }
        }
    }
}
