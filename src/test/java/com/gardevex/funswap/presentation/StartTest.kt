/*
 * Drives the app's launch under Robolectric: a real MainActivity is built and set up, and the
 * tests follow its navigation graph from the splash, through the paywalls, languages and
 * onboarding, to the main screen. Most steps go through shared helpers. firstRunThenNextStart runs
 * a whole first run and then a second start, each on its own SwapScreens. closePaywall checks the
 * paywall destination before tapping its close view, and tap lets a second of looper time pass
 * before each click. PremiumState, the recorded purchases and the remote config value live outside
 * any one activity, so forgetPurchases resets them after every test.
 */
package com.gardevex.funswap.presentation

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.core.view.drawToBitmap
import androidx.navigation.fragment.NavHostFragment
import app.ads.PremiumState
import app.locale.AppPreferences
import app.remote.StandInServerRule
import app.ui.actions.SplashConsentAction
import com.android.billingclient.api.BillingClient
import com.funsol.iap.billing.FunSolBillingHelper
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.app.App
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialFragment
import com.gardevex.funswap.presentation.ui.fragments.LanguagesFragment
import com.gardevex.funswap.presentation.ui.fragments.MainFragment
import com.gardevex.funswap.presentation.ui.fragments.OnboardingFragment
import com.gardevex.funswap.presentation.ui.fragments.OnboardingVideoFragment
import com.gardevex.funswap.presentation.ui.fragments.PremiumViewPagerFragment
import com.gardevex.funswap.presentation.ui.fragments.SplashFragment
import com.gardevex.funswap.presentation.ui.fragments.SwapScreens
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/** The start as Android runs it: the manifest's App, then MainActivity, whose nav host opens on SplashFragment. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule
    val server = StandInServerRule()

    @After
    fun forgetPurchases() {
        // Without this reset, a purchase recorded in one test would make the next test's user
        // premium and change where the splash leads.
        FunSolBillingHelper.clearPurchasesForTest()
        PremiumState.isPremium = false
        FirebaseRemoteConfig.setRemoteValueForTest("onboarding_premium_screen_type", "1") // the in-app default
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the nav host has
     * already placed its first destination.
     */
    private fun start(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.containerMain) as NavHostFragment

    @Test
    fun theStartReachesSplashThroughAppAndMainActivity() {
        // use closes the controller when the block ends, tearing the activity down even when an
        // assertion fails.
        start().use { controller ->
            val activity = controller.get()
            assertTrue(activity.application is App)
            val host = host(activity)
            assertEquals(R.id.splashFragment, host.navController.currentDestination!!.id)
            val splash = host.childFragmentManager.primaryNavigationFragment as SplashFragment
            // opens fails if the resolver cannot open the splash VideoView's URI, so this checks
            // that the video file really ships with the app.
            opens(shadowOf(splash.binding!!.videoView).videoURIString)

            File("target").mkdirs()
            File("target/start-splash.png").outputStream().use {
                // NATIVE graphics mode makes drawToBitmap render real pixels; PNG ignores the
                // quality argument of 100.
                activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }

    @Test
    fun splashSendsAPremiumUserToTheMainScreen() {
        start().use { controller ->
            val activity = controller.get()
            // The test's own purchase, reported to the app's purchase listener.
            PremiumState.restore(activity)
            // The built client is not kept; building it registers PremiumState's listener before
            // the purchase below is recorded.
            BillingClient.newBuilder(activity).setListener(PremiumState.purchasesListener).enablePendingPurchases().build()
            FunSolBillingHelper.recordPurchaseForTest("weekly")
            // Runs the work queued on the main thread, so the listener has set isPremium before it
            // is checked.
            ShadowLooper.idleMainLooper()
            assertTrue(PremiumState.isPremium)

            val host = host(activity)
            val splash = host.childFragmentManager.primaryNavigationFragment as SplashFragment
            // Calls the splash's consent step directly; with isPremium true, it must navigate to
            // the main fragment.
            SplashConsentAction(activity, splash).invoke()
            assertEquals(R.id.mainFragment, host.navController.currentDestination!!.id)
        }
    }

    /** Remote config's paywall 3, the weekly trial: its close shows after a few seconds and leaves as the first run's does. */
    @Test
    fun theWeeklyTrialPaywallRemoteConfigSelectsClosesOnTheSameRoute() {
        FirebaseRemoteConfig.setRemoteValueForTest("onboarding_premium_screen_type", "3")
        // The lambda returns null while another fragment is current, so closePaywall keeps waiting
        // until the trial's close view exists and is shown.
        firstRunThenNextStart(R.id.freeTrialFragment) { (it.current() as? FreeTrialFragment)?.binding?.crossBtnLayout }
    }

    /** A fresh install: paywall → languages → onboarding (each page plays its video) → main; the next start goes from the paywall to main. */
    @Test
    fun firstRunGoesThroughLanguagesAndOnboardingTheNextStartStraightToMain() =
        firstRunThenNextStart(R.id.premiumViewPagerFragment) { (it.current() as? PremiumViewPagerFragment)?.binding?.crossBtnLayout }

    private fun firstRunThenNextStart(paywall: Int, close: (SwapScreens) -> View?) {
        val first = SwapScreens().start()
        closePaywall(first, paywall, close)
        tap(first.await { first.current() as? LanguagesFragment }.binding!!.btnLanguage)
        // Waits for the onboarding view as well, because the video pages are its child fragments.
        val onboarding = first.await { (first.current() as? OnboardingFragment)?.takeIf { it.binding != null } }
        for (page in 0..4) {
            val video = first.await {
                // Requiring isResumed picks the visible page, because the pager may also hold
                // neighbouring pages with other indices.
                onboarding.childFragmentManager.fragments.filterIsInstance<OnboardingVideoFragment>()
                    .firstOrNull { it.currentIndex == page && it.isResumed }?.binding?.videoView
            }
            // The page numbers start at 0 and the files at 1, so page 0 expects raw/d1 and page 4
            // expects raw/d5.
            assertEquals("android.resource://${first.context.packageName}/raw/d${page + 1}", shadowOf(video).videoURIString)
            opens(shadowOf(video).videoURIString)
            // Next moves from page n to page n+1; after the fifth page it leads to MainFragment,
            // which the await below expects.
            onboarding.binding!!.nextButtonLayout.performClick()
        }
        first.await { first.current() as? MainFragment }
        // getInt falls back to 1, so this waits until the app has written 2 for this key.
        first.await { AppPreferences.getPrefs(first.context).getInt("rating_status", 1).takeIf { it == 2 } } // the open count the app stores
        // The first activity is torn down before the second start, which runs with freshInstall =
        // false.
        first.controller.pause().stop().destroy()

        val second = SwapScreens().start(freshInstall = false)
        closePaywall(second, paywall, close)
        // takeIf keeps waiting while the paywall is still current, so the first other destination
        // must be the main fragment.
        assertEquals(R.id.mainFragment, second.await { second.navController.currentDestination!!.id.takeIf { it != paywall } })
    }

    private fun closePaywall(app: SwapScreens, paywall: Int, close: (SwapScreens) -> View?) {
        assertEquals(paywall, app.navController.currentDestination!!.id)
        // isShown becomes true only once the close view and all its parents are visible, so this
        // also covers a close that appears late.
        tap(app.await { close(app)?.takeIf { it.isShown } })
    }

    /** The video an android.resource Uri names is in the app (as a VideoView opens it). */
    private fun opens(uri: String) =
        ApplicationProvider.getApplicationContext<Context>().contentResolver.openAssetFileDescriptor(Uri.parse(uri), "r")!!.close()

    /** A user's tap, a moment after the last one (the app drops taps in quick succession). */
    private fun tap(view: View) {
        // Advancing the main looper's clock by one second also runs any delayed work that falls
        // due within that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }
}
