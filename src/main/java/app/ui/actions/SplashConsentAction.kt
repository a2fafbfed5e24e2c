/*
 * Drives two splash steps. Mode 0 asks the ad manager's consent information for an update with
 * default debug settings. Mode 1 logs an event, sets global flags, then either sends non-premium
 * users to a paywall chosen by the remote splash screen type or sends premium users straight to
 * the main screen.
 */
package app.ui.actions

import com.gardevex.funswap.R
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.ads.ConsentUpdateSuccessListener
import app.ads.PremiumState
import app.callbacks.ConsentErrorCallback
import app.config.RemoteConfig
import app.generation.NavigationViewModel as SharedViewModel
import app.listeners.ConsentGatheringListener
import app.locale.AppConstants
import app.locale.AppState
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SplashFragment

/**
 * Mode 0 requests a consent information update; mode 1 continues after the splash interstitial.
 */
class SplashConsentAction private constructor(
    private val mode: Int,
    private val fragment: SplashFragment,
    private val activity: FragmentActivity,
) : () -> Unit {

    /**
     * Only the parameter order separates the two constructors, so (fragment, activity) gives mode
     * 0 and (activity, fragment) gives mode 1. Swapping the arguments at a call site switches
     * behaviour.
     */
    constructor(fragment: SplashFragment, activity: FragmentActivity) : this(0, fragment, activity)

    constructor(activity: FragmentActivity, fragment: SplashFragment) : this(1, fragment, activity)

    override fun invoke() {
        when (mode) {
            0 -> {
                val adManager = fragment.adManager
                // Without an ad manager, mode 0 does nothing and no listener is ever notified.
                if (adManager != null) {
                    val listener = ConsentGatheringListener(16)
                    val settings = ConsentDebugSettings.Builder(activity).build()
                    val parameters = ConsentRequestParameters.Builder()
                        .setConsentDebugSettings(settings).build()
                    // One ConsentGatheringListener instance is wrapped by both the success and the
                    // error callbacks, so either outcome reaches it.
                    adManager.consentInformation.requestConsentInfoUpdate(
                        activity,
                        parameters,
                        ConsentUpdateSuccessListener(0, activity, listener),
                        ConsentErrorCallback(listener, 8),
                    )
                }
            }
            else -> {
                (activity as MainActivity).logEvent("splash_interstitial_display")
                // Both flags are set before any navigation, whichever branch runs below.
                AppConstants.interstitialShown = true
                AppState.splashShown = true
                // Types 1, 2 and 3 map to the matching paywall, and any other value falls back to
                // the type 1 paywall. For example, type 7 for a non-premium user navigates to
                // splashPaywallType1, while any type for a premium user navigates to mainFragment.
                when (RemoteConfig.splashScreenType) {
                    1 -> if (!PremiumState.isPremium) {
                        // navigatedFromSplash is set only on paywall paths, never when going to
                        // the main screen.
                        AppState.navigatedFromSplash = true
                        NavHostFragment.findNavController(fragment).navigate(R.id.splashPaywallType1, null, null)
                    } else {
                        SharedViewModel.navigateTo(fragment.sharedViewModel, R.id.mainFragment)
                    }
                    2 -> if (!PremiumState.isPremium) {
                        AppState.navigatedFromSplash = true
                        NavHostFragment.findNavController(fragment).navigate(R.id.splashPaywallType2, null, null)
                    } else {
                        SharedViewModel.navigateTo(fragment.sharedViewModel, R.id.mainFragment)
                    }
                    3 -> if (!PremiumState.isPremium) {
                        AppState.navigatedFromSplash = true
                        NavHostFragment.findNavController(fragment).navigate(R.id.splashPaywallType3, null, null)
                    } else {
                        SharedViewModel.navigateTo(fragment.sharedViewModel, R.id.mainFragment)
                    }
                    else -> if (!PremiumState.isPremium) {
                        AppState.navigatedFromSplash = true
                        NavHostFragment.findNavController(fragment).navigate(R.id.splashPaywallType1, null, null)
                    } else {
                        SharedViewModel.navigateTo(fragment.sharedViewModel, R.id.mainFragment)
                    }
                }
            }
        }
    }
}
