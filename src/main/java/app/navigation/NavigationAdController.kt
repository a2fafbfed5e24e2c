/*
 * Runs one of two behaviours in a(controller, destination), chosen by kind: kind 0 decides whether
 * MainActivity's ad banner container is shown, and every other kind sets the bottom padding of the
 * main layout. On the banner path, the controller and the value read from destination.b.a are
 * first stored on the activity's shared NavigationViewModel. That value is then matched against
 * R.id values. Most branches hide the container for premium users or when InterstitialAdManager
 * reports no network. Otherwise they check a per-screen AdConfig flag and reuse
 * activity.bannerAdView when it exists, or load a new banner when it does not.
 */
package app.navigation

import J1.n_2
import J1.p_2
import J1.z_2
import app.ads.InterstitialAdManager
import app.ads.PremiumState
import android.view.ViewConfiguration
import androidx.lifecycle.lifecycleScope
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import config.AdConfig
import app.generation.NavigationViewModel
import kotlinx.coroutines.launch
import app.locale.UiHelpers

/**
 * kind is fixed at construction and picks the same branch of a on every call. The activity
 * reference is held for as long as this controller lives.
 */
class NavigationAdController(val activity: MainActivity, val kind: Int) : n_2 {

    override fun a(controller: p_2, destination: z_2) {
        // Any kind other than 0 skips all banner logic and only adjusts padding.
        when (kind) {
            0 -> {
                // The controller and pendingId are stored before any match runs. They are
                // therefore updated for every value, including ones that fall through to the
                // hiding else branch.
                val shared: NavigationViewModel = activity.sharedNavViewModel
                shared.navController = controller
                shared.pendingId     = destination.b.a
                when (shared.pendingId) {

                    // When showNoAudioPreviewBanner is false, the container keeps its current
                    // visibility. The work runs in lifecycleScope on adDispatcher, so it is
                    // cancelled when the activity's lifecycle is destroyed.
                    R.id.noAudioPreview -> {
                        if (PremiumState.isPremium || !InterstitialAdManager.isNetworkConnected(activity)) UiHelpers.hide(activity.binding.adViewContainer)
                        else if (AdConfig.showNoAudioPreviewBanner) {
                            // Passes false to editUnifiedAdContainer when a banner view already
                            // exists, and to deleteUnifiedAdContainer when it does not.
                            if (activity.bannerAdView != null) activity.lifecycleScope.launch(activity.adDispatcher) { activity.editUnifiedAdContainer(false) }
                            else activity.lifecycleScope.launch(activity.adDispatcher) { activity.deleteUnifiedAdContainer(false) }
                        }
                    }

                    // These four screens always hide the container, whatever the premium, network
                    // or config state.
                    R.id.setPreviewSong -> UiHelpers.hide(activity.binding.adViewContainer)
                    R.id.videoCutter    -> UiHelpers.hide(activity.binding.adViewContainer)
                    R.id.weight         -> UiHelpers.hide(activity.binding.adViewContainer)
                    R.id.zodiacSign     -> UiHelpers.hide(activity.binding.adViewContainer)

                    // Each calculator branch keeps the same order. It hides the container for
                    // premium or offline users. Otherwise, if its flag is on, it shows the
                    // container and calls loadBanner with isLarge false only when bannerAdView is
                    // null. With the flag off, visibility is left unchanged. For example, a
                    // non-premium, online user with showBmiBanner true and bannerAdView null gets
                    // show followed by loadBanner(false, false).
                    R.id.bmiFragmentId -> { if (PremiumState.isPremium || !InterstitialAdManager.isNetworkConnected(activity)) UiHelpers.hide(activity.binding.adViewContainer) else if (AdConfig.showBmiBanner) if (activity.bannerAdView!=null) UiHelpers.show(activity.binding.adViewContainer) else { UiHelpers.show(activity.binding.adViewContainer); activity.loadBanner( isLarge = false, forceRefresh = false) } }
                    R.id.gpaCalculator -> {  if (PremiumState.isPremium || !InterstitialAdManager.isNetworkConnected(activity)) UiHelpers.hide(activity.binding.adViewContainer) else if (AdConfig.showGpaBanner) if (activity.bannerAdView!=null) UiHelpers.show(activity.binding.adViewContainer) else { UiHelpers.show(activity.binding.adViewContainer); activity.loadBanner(isLarge = false, forceRefresh = false) } }
                    R.id.fuelEffeciency -> { if (PremiumState.isPremium || !InterstitialAdManager.isNetworkConnected(activity)) UiHelpers.hide(activity.binding.adViewContainer) else if (AdConfig.showFuelEfficiencyBanner) if (activity.bannerAdView!=null) UiHelpers.show(activity.binding.adViewContainer) else { UiHelpers.show(activity.binding.adViewContainer); activity.loadBanner( isLarge = false, forceRefresh = false) } }
                    R.id.heightConverter -> { if (PremiumState.isPremium || !InterstitialAdManager.isNetworkConnected(activity)) UiHelpers.hide(activity.binding.adViewContainer) else if (AdConfig.showHeightBanner) if (activity.bannerAdView!=null) UiHelpers.show(activity.binding.adViewContainer) else { UiHelpers.show(activity.binding.adViewContainer); activity.loadBanner( isLarge = false, forceRefresh = false) } }
                    R.id.ageCalculator -> { if (PremiumState.isPremium || !InterstitialAdManager.isNetworkConnected(activity)) UiHelpers.hide(activity.binding.adViewContainer) else if (AdConfig.showAgeBanner) if (activity.bannerAdView!=null) UiHelpers.show(activity.binding.adViewContainer) else { UiHelpers.show(activity.binding.adViewContainer); activity.loadBanner(isLarge = false, forceRefresh = false) } }
                    R.id.sportsCalculator -> { if (PremiumState.isPremium || !InterstitialAdManager.isNetworkConnected(activity)) UiHelpers.hide(activity.binding.adViewContainer) else if (AdConfig.showSportsTipBanner) if (activity.bannerAdView!=null) UiHelpers.show(activity.binding.adViewContainer) else { UiHelpers.show(activity.binding.adViewContainer); activity.loadBanner(isLarge = false, forceRefresh = false) } }
                    R.id.salaryCalculator -> { if (PremiumState.isPremium || !InterstitialAdManager.isNetworkConnected(activity)) UiHelpers.hide(activity.binding.adViewContainer) else if (AdConfig.showSalaryBanner) if (activity.bannerAdView!=null) UiHelpers.show(activity.binding.adViewContainer) else { UiHelpers.show(activity.binding.adViewContainer); activity.loadBanner( isLarge = false, forceRefresh = false) } }
                    R.id.yearCalculator -> { if (PremiumState.isPremium || !InterstitialAdManager.isNetworkConnected(activity)) UiHelpers.hide(activity.binding.adViewContainer) else if (AdConfig.showYearBanner) if (activity.bannerAdView!=null) UiHelpers.show(activity.binding.adViewContainer) else { UiHelpers.show(activity.binding.adViewContainer); activity.loadBanner( isLarge = false, forceRefresh = false) } }
                    R.id.calorieCalculator -> { if (PremiumState.isPremium || !InterstitialAdManager.isNetworkConnected(activity)) UiHelpers.hide(activity.binding.adViewContainer) else if (AdConfig.showCalorieBanner) if (activity.bannerAdView!=null) UiHelpers.show(activity.binding.adViewContainer) else { UiHelpers.show(activity.binding.adViewContainer); activity.loadBanner( isLarge = false, forceRefresh = false) } }
                    R.id.tipCalculator -> { if (PremiumState.isPremium || !InterstitialAdManager.isNetworkConnected(activity)) UiHelpers.hide(activity.binding.adViewContainer) else if (AdConfig.showSportsTipBanner) if (activity.bannerAdView!=null) UiHelpers.show(activity.binding.adViewContainer) else { UiHelpers.show(activity.binding.adViewContainer); activity.loadBanner( isLarge = false, forceRefresh = false) } }
                    // Unlike the calculator branches, home loads a large banner (isLarge true) and
                    // explicitly hides the container when homeBannerType is not 3. For example,
                    // homeBannerType 1 hides it even for an online, non-premium user.
                    R.id.homeFragmentId -> { if (PremiumState.isPremium || !InterstitialAdManager.isNetworkConnected(activity)) UiHelpers.hide(activity.binding.adViewContainer) else if (AdConfig.homeBannerType==3) if (activity.bannerAdView!=null) UiHelpers.show(activity.binding.adViewContainer) else { UiHelpers.show(activity.binding.adViewContainer); activity.loadBanner( isLarge = true, forceRefresh = false) } else UiHelpers.hide(activity.binding.adViewContainer) }
                    else          -> UiHelpers.hide(activity.binding.adViewContainer)
                }
            }
            else -> {
                // For R.id.zoomImageView the padding is not touched, so it keeps whatever value an
                // earlier call set.
                if (destination.b.a != R.id.zoomImageView) {
                    val layout = activity.binding.mainLayout
                    // Keeps the layout above the system navigation bar when the device has no hardware menu key
                    val hasPermanentMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey()
                    // getIdentifier returns 0 when the system dimension is not found, and the
                    // check below then uses 0 padding.
                    val identifier = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    // Left, top and right padding are reset to 0 on every call. Bottom gets the
                    // bar height in pixels only when the identifier exists and there is no
                    // permanent menu key. A device with a menu key gets 0 even if the dimension
                    // exists.
                    layout.setPadding(0, 0, 0, if (identifier > 0 && !hasPermanentMenuKey) activity.resources.getDimensionPixelSize(identifier) else 0)
                }
            }
        }
    }

}
