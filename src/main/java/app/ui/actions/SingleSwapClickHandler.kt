/*
 * Runs one of the fragment's click actions, chosen by the action code fixed at construction. Each
 * call runs one branch against the fragment's binding, its navigation view model and the shared
 * AppState. Several branches re-enable the swap button only when both storageReady and
 * swapButtonTinted are set. The order of those callbacks therefore decides when the button
 * unlocks. Binding accesses assert non-null, so handlers must run while the fragment's view
 * exists.
 */
package app.ui.actions

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import app.ui2.BackPressCallback as LoadingDialogHelper
import app.locale.AppConstants
import app.locale.AppState
import app.locale.UiHelpers
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** SingleSwapFragment: 16 click action handlers */
class SingleSwapClickHandler(
    private val fragment: SingleSwapFragment, private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            // Builds the back-press callback, stores it on the fragment as loadingDialog, then
            // registers it with the activity's dispatcher; nothing is registered if the fragment
            // has no activity.
            0 -> LoadingDialogHelper(15, fragment).also { fragment.loadingDialog = it }.let { t -> fragment.activity?.onBackPressedDispatcher?.addCallback(t) };
            // Opens the external page in whatever app handles ACTION_VIEW.
            1 -> fragment.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://policy.example/home")))
            // Opens a second external page the same way as code 1.
            2 -> fragment.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://terms.example/home")))
            // Starts a swap with the source and target image URLs held in AppConstants.
            3 -> fragment.startSwap(AppConstants.sourceImageUrl, AppConstants.targetImageUrl)
            // Runs the load coroutine on IO only when the activity is a MainActivity,
            // AppState.referrer is non-null and a fragment host is found; if any of these is
            // missing, nothing happens.
            4 -> (fragment.activity as? MainActivity)?.let { s -> AppState.referrer?.let { r -> UiHelpers.getFragmentHostOrNull(fragment)?.lifecycleScope?.launch(Dispatchers.IO + fragment.coroutineScope) { SingleSwapLoadCoroutine(s, fragment, r).invokeSuspend() } } };
            // Acts only while this fragment is the current destination. It clears pendingImageUrl,
            // then takes the first true flag in the order vibration, ad shown, animating, or else
            // goes to video upload. Example: isVibrationOn false and isAdShown true goes to the
            // caption screen even if isAnimating is true.
            5 -> if (fragment.navigationViewModel.currentDestinationId == R.id.SingleSwapFragment) { fragment.pendingImageUrl = null; when { AppState.isVibrationOn -> fragment.navigationViewModel.emitNavigationEvent(R.id.EnhanceVideoFragment); AppState.isAdShown -> fragment.navigationViewModel.emitNavigationEvent(R.id.singleSwapCaptionFragment); AppState.isAnimating -> fragment.navigationViewModel.emitNavigationEvent(R.id.BatchSwapFragment); else -> fragment.navigationViewModel.emitNavigationEvent(R.id.videoUploadFragment) } };
            // Marks storage ready; if the button was tinted, clears the tint and enables the
            // button; hides the progress bar in every case.
            6, 7 -> { fragment.storageReady = true; if (fragment.swapButtonTinted) { fragment.binding!!.swapButton.backgroundTintList = null; fragment.binding!!.swapButton.isEnabled = true }; UiHelpers.hide(fragment.binding!!.progressBar) };
            // Skipped when the current destination is the buy-credits screen.
            8 -> if (fragment.navigationViewModel.currentDestinationId != R.id.BuyCreditsFragment) CoroutineScope(Dispatchers.Main).launch { SingleSwapTaskCoroutine(fragment, null).invokeSuspend(Unit) };
            9 -> if (fragment.navigationViewModel.currentDestinationId != R.id.BuyCreditsFragment) CoroutineScope(Dispatchers.Main).launch { SingleSwapPostTask(fragment, null).invokeSuspend(Unit) };
            // Navigates to buy credits only while the fragment still has a view.
            10, 11, 12, 13 -> if (fragment.view != null) fragment.navigateTo(null, R.id.BuyCreditsFragment);
            // Hides the tooltip, logs the storage success event and points selectedUri at the
            // source image. It unlocks the button only when storage is ready and the button is
            // tinted.
            14 -> { UiHelpers.hide(fragment.binding!!.ivTooltip); UiHelpers.hide(fragment.binding!!.tvTooltip); (fragment.activity as? MainActivity)?.logSessionEvent("storage_api_call_success"); fragment.selectedUri = Uri.parse(AppConstants.sourceImageUrl); if (fragment.storageReady && fragment.swapButtonTinted) { fragment.binding!!.swapButton.backgroundTintList = null; fragment.binding!!.swapButton.isEnabled = true } } ;
            else -> { if (fragment.storageReady && fragment.swapButtonTinted) { fragment.binding!!.swapButton.backgroundTintList = null; fragment.binding!!.swapButton.isEnabled = true }; (fragment.activity as? MainActivity)?.logSessionEvent("storage_api_call_success"); UiHelpers.hide(fragment.binding!!.progressBar) }
        }
    }
}
