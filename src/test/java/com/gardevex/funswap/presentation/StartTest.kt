package com.gardevex.funswap.presentation

import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import androidx.navigation.fragment.NavHostFragment
import app.ads.PremiumState
import app.config.RemoteConfig
import app.remote.StandInServerRule
import app.ui.actions.SplashConsentAction
import com.android.billingclient.api.BillingClient
import com.funsol.iap.billing.FunSolBillingHelper
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.app.App
import com.gardevex.funswap.presentation.ui.fragments.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The start as Android runs it: the manifest's App, then MainActivity, whose nav host opens on SplashFragment. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule
    val server = StandInServerRule()

    @After
    fun forgetPurchases() {
        FunSolBillingHelper.clearPurchasesForTest()
        PremiumState.isPremium = false
        RemoteConfig.splashScreenType = 1
    }

    private fun start(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun host(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.containerMain) as NavHostFragment

    @Test
    fun theStartReachesSplashThroughAppAndMainActivity() {
        start().use { controller ->
            val activity = controller.get()
            assertTrue(activity.application is App)
            val host = host(activity)
            assertEquals(R.id.splashFragment, host.navController.currentDestination!!.id)
            assertTrue(host.childFragmentManager.primaryNavigationFragment is SplashFragment)

            File("target").mkdirs()
            File("target/start-splash.png").outputStream().use {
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
            BillingClient.newBuilder(activity).setListener(PremiumState.purchasesListener).enablePendingPurchases().build()
            FunSolBillingHelper.recordPurchaseForTest("weekly")
            ShadowLooper.idleMainLooper()
            assertTrue(PremiumState.isPremium)

            val host = host(activity)
            val splash = host.childFragmentManager.primaryNavigationFragment as SplashFragment
            SplashConsentAction(activity, splash).invoke()
            assertEquals(R.id.mainFragment, host.navController.currentDestination!!.id)
        }
    }

    @Test
    fun splashSendsAnUnpaidUserToThePaywallRemoteConfigSelects() {
        start().use { controller ->
            val activity = controller.get()
            ShadowLooper.idleMainLooper()
            val host = host(activity)
            val splash = host.childFragmentManager.primaryNavigationFragment as SplashFragment
            RemoteConfig.splashScreenType = 3
            SplashConsentAction(activity, splash).invoke()
            assertEquals(R.id.freeTrialFragment, host.navController.currentDestination!!.id)
        }
    }
}
