/*
 * Drives the interstitial, app-open and loading-dialog objects of app.ads under Robolectric and
 * checks how they affect each other through shared static state. That state is
 * InterstitialAdManager's held ad and last shown time, AppOpenManager's showing flag and last
 * shown time, PremiumState's flags and LoadingDialogHelper's flag. Time moves by idling the main
 * looper, and each test starts from a Wi-Fi network and a themed activity.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.locale.AppConstants
import com.android.billingclient.api.BillingClient
import com.funsol.iap.billing.FunSolBillingHelper
import com.gardevex.funswap.R
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

/** Interstitial and app-open ads through the AdMob stand-in, for free and premium users. */
@RunWith(RobolectricTestRunner::class)
class FullScreenAdsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var activity: Activity
    /**
     * Kept so tearDown can detach it from the process lifecycle; it stays null in tests that
     * create no manager.
     */
    private var appOpen: AppOpenManager? = null

    @Before
    fun setUp() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Gives the active network a Wi-Fi transport, so a check of its capabilities finds a
        // connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().apply { shadowOf(this).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.Theme_FunSwap)
    }

    @After
    fun tearDown() {
        // ProcessLifecycleOwner is process-wide and outlives the test, so a manager left attached
        // would still react to the next test's moveProcessTo calls.
        appOpen?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        StandInAds.failLoads = false
        InterstitialAdManager.interstitialAd = null
        InterstitialAdManager.lastShownTime = 0
        AppOpenManager.lastShownTime = 0
        AppOpenManager.isShowingAd = false
        PremiumState.isPremium = false
        PremiumState.adsDisabled = false
        LoadingDialogHelper.isDialogShowing = false
        FunSolBillingHelper.clearPurchasesForTest()
    }

    /** Runs the main looper until the condition holds (the interstitial waits about a second on a real clock). */
    private fun idleUntil(condition: () -> Boolean) {
        // The five-second cap makes a condition that never holds fail at the final assertTrue
        // instead of hanging the run.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            // Each pass advances looper time by 200 ms, and the short sleep also lets the real
            // clock move.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun loadInterstitial(): InterstitialAd {
        InterstitialAdManager.loadInterstitialAd(activity, "interstitial-unit") {}
        ShadowLooper.idleMainLooper()
        // The !! fails the test at once if the load did not store an ad.
        return InterstitialAdManager.interstitialAd!!
    }

    private fun moveProcessTo(event: Lifecycle.Event) {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(event)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
    }

    @Test
    fun interstitialIsShownThenReloadedAndNotShownAgainInsideItsGap() {
        val first = loadInterstitial()
        var continued = 0
        var dismissed = 0
        // The first lambda counts dismissals and the trailing one counts how often the caller is
        // allowed to go on. After the ad closes, both counts must be 1.
        InterstitialAdManager.showAndLoadInterstitial(activity, "interstitial-unit", { dismissed++ }) { continued++ }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        idleUntil { dismissed == 1 }
        assertEquals(1, continued)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(AppConstants.isAdShowing)
        // The show records its time, and this time is the start of the gap in which further
        // interstitials are skipped.
        assertTrue(InterstitialAdManager.lastShownTime > 0)
        // Dismissal reloads: a fresh ad is waiting for the next show.
        val reloaded = InterstitialAdManager.interstitialAd
        assertNotNull(reloaded)
        assertNotSame(first, reloaded)

        // Inside the gap the caller goes on at once and the loaded ad stays unused.
        InterstitialAdManager.showInterstitial(activity, "interstitial-unit") { continued++ }
        assertEquals(2, continued)
        ShadowLooper.idleMainLooper()
        // The same object is still held, which shows the skipped show did not consume the reloaded
        // ad.
        assertSame(reloaded, InterstitialAdManager.interstitialAd)

        // The loading dialog can be shown again after it was hidden.
        LoadingDialogHelper.showLoadingDialog(activity, "wait")
        assertTrue(LoadingDialogHelper.isDialogShowing)
        hideLoadingDialog()
        ShadowLooper.idleMainLooper()
        assertFalse(LoadingDialogHelper.isDialogShowing)
    }

    @Test
    fun appOpenAdIsShownOnReturnToForegroundButNotDuringOrRightAfterAnInterstitial() {
        appOpen = AppOpenManager("app-open-unit", app)
        // The activity is built after the manager exists, so its start happens while the manager
        // is alive.
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        moveProcessTo(Lifecycle.Event.ON_START)
        ShadowLooper.idleMainLooper()
        // After the first move to the foreground and an idle, an app-open ad is loaded and held.
        assertNotNull(appOpen!!.appOpenAd)

        // A return to the app while an interstitial is on its way shows no app-open ad, nor does one right after it.
        loadInterstitial()
        var dismissed = false
        InterstitialAdManager.showAndLoadInterstitial(activity, "interstitial-unit", { dismissed = true }) {}
        moveProcessTo(Lifecycle.Event.ON_STOP)
        moveProcessTo(Lifecycle.Event.ON_START)
        // While the interstitial is on screen, a return to the app leaves the app-open time at 0,
        // so no app-open ad was shown.
        assertEquals(0L, AppOpenManager.lastShownTime)
        idleUntil { dismissed }
        moveProcessTo(Lifecycle.Event.ON_STOP)
        moveProcessTo(Lifecycle.Event.ON_START)
        // Just after the dismissal, InterstitialAdManager.lastShownTime is recent, and that alone
        // still blocks the app-open ad.
        assertEquals(0L, AppOpenManager.lastShownTime)

        // Clearing the interstitial's time makes its last show look long past, so the next return
        // is allowed to show the app-open ad.
        InterstitialAdManager.lastShownTime = 0
        moveProcessTo(Lifecycle.Event.ON_STOP)
        moveProcessTo(Lifecycle.Event.ON_START)
        ShadowLooper.idleMainLooper()
        // Shown over the activity, dismissed, and the next one fetched.
        assertTrue(AppOpenManager.lastShownTime > 0)
        assertFalse(AppOpenManager.isShowingAd)
        assertNotNull(appOpen!!.appOpenAd)
        // Ending in the stopped state makes the next test's ON_START a real transition, because
        // moving a LifecycleRegistry to the state it is already in does nothing.
        moveProcessTo(Lifecycle.Event.ON_STOP)
    }

    @Test
    fun aPremiumUserGetsNoInterstitialAndNoAppOpenAd() {
        PremiumState.restore(app)
        // The client is built with PremiumState's listener, so the purchase recorded next reaches
        // PremiumState.
        BillingClient.newBuilder(app).setListener(PremiumState.purchasesListener).enablePendingPurchases().build()
        FunSolBillingHelper.recordPurchaseForTest("weekly")
        ShadowLooper.idleMainLooper()
        assertTrue(PremiumState.isPremium)

        val loaded = loadInterstitial()
        var continued = false
        InterstitialAdManager.showInterstitial(activity, "interstitial-unit") { continued = true }
        assertTrue(continued)
        ShadowLooper.idleMainLooper()
        // The already loaded ad is still held, so being premium skips the show rather than using
        // up the ad.
        assertSame(loaded, InterstitialAdManager.interstitialAd)
        // No dialog at all was created in this test, not even the loading dialog.
        assertNull(ShadowDialog.getLatestDialog())

        appOpen = AppOpenManager("app-open-unit", app)
        moveProcessTo(Lifecycle.Event.ON_START)
        ShadowLooper.idleMainLooper()
        // For a premium user, coming to the foreground leaves no app-open ad loaded.
        assertNull(appOpen!!.appOpenAd)
        moveProcessTo(Lifecycle.Event.ON_STOP)
    }

    @Test
    fun aFailedInterstitialLoadLetsTheCallerGoOn() {
        // Makes every load fail until tearDown resets it.
        StandInAds.failLoads = true
        var loaded: Boolean? = null
        InterstitialAdManager.loadInterstitialAd(activity, "interstitial-unit") { loaded = it }
        ShadowLooper.idleMainLooper()
        assertEquals(false, loaded)
        assertFalse(InterstitialAdManager.isLoading)
        assertEquals(1, InterstitialAdManager.adLoadState.value)

        var continued = false
        InterstitialAdManager.showInterstitial(activity, "interstitial-unit") { continued = true }
        // With no ad to show, the caller goes on synchronously and no loading dialog is left
        // behind.
        assertTrue(continued)
        ShadowLooper.idleMainLooper()
        assertFalse(LoadingDialogHelper.isDialogShowing)
    }
}
