/*
 * Checks NativeAdPreloader's preload slots under Robolectric. A preload fills a static slot,
 * clears that slot's loading flag and reports to the NativeAdCallback holder that is registered.
 * populateNativeAdView then builds a NativeAdView inside a layout's frame, or hides the container
 * when the ad is null. Tests share these static slots, so tearDown empties them and switches load
 * failures back off.
 */
package app.ads

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.appsflyer.AppsFlyerLib
import com.gardevex.funswap.R
import com.google.android.gms.ads.StandInAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Each test registers a Holder in one of NativeAdPreloader's holder slots before preloading,
 * because results are reported through that holder.
 */
@RunWith(RobolectricTestRunner::class)
class NativeAdPreloaderTest {
    /** Records what a screen's holder hears; only the slots under test are filled in. */
    private class Holder : NativeAdCallback {
        /**
         * Entries are kept in call order, so comparing the whole list also fails when an extra
         * callback fires.
         */
        val heard = mutableListOf<Pair<String, Any?>>()
        override fun onDiscardAdLoaded(ad: NativeAd?) { heard += "discard" to ad }
        override fun onDiscardAdFailed(message: String?) { heard += "discard failed" to message }
        override fun onExitAdLoaded(ad: NativeAd?) { heard += "exit" to ad }
        override fun onExitAdFailed(message: String?) { heard += "exit failed" to message }
        override fun onGenericAdLoaded(ad: NativeAd?) { heard += "generic" to ad }
        override fun onGenericAdFailed(message: String?) { heard += "generic failed" to message }
        override fun onLanguageAdLoaded(ad: NativeAd?) { heard += "language" to ad }
        override fun onLanguageAdFailed(message: String?) { heard += "language failed" to message }
        override fun onOnboardingAdLoaded(ad: NativeAd?) { heard += "onboarding" to ad }
        override fun onOnboardingAdFailed(message: String?) { heard += "onboarding failed" to message }
        override fun onSplashAdLoaded(ad: NativeAd?) { heard += "splash" to ad }
        override fun onSplashAdFailed(message: String?) { heard += "splash failed" to message }
        override fun onHomeAdLoaded(ad: NativeAd?) { heard += "home" to ad }
        override fun onHomeAdFailed(message: String?) { heard += "home failed" to message }
        /**
         * The label reads home row because the home preload reports to savedImageAdHolder through
         * this callback, as the second test shows.
         */
        override fun onSavedImageAdLoaded(ad: NativeAd?) { heard += "home row" to ad }
        override fun onSavedImageAdFailed(message: String?) { heard += "home row failed" to message }
        override fun onExitHolderAdLoaded(ad: NativeAd?) { heard += "exit row" to ad }
        override fun onExitHolderAdFailed(message: String?) { heard += "exit row failed" to message }
        override fun onHomeHolderAdLoaded(ad: NativeAd?) { heard += "other home row" to ad }
        override fun onHomeHolderAdFailed(message: String?) { heard += "other home row failed" to message }
    }

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.Theme_FunSwap)
        // Points Analytics at the AppsFlyer singleton, so revenue from a paid event lands in
        // adRevenuesForTest, which the first test counts.
        Analytics.instance = AppsFlyerLib.getInstance()
    }

    @After
    fun tearDown() {
        StandInAds.failLoads = false
        NativeAdPreloader.setDiscardNativeAd(null)
        NativeAdPreloader.genericNativeAd = null
        NativeAdPreloader.homeNativeAd = null
        // Clearing the holders stops a Holder from one test hearing the loads of the next.
        NativeAdPreloader.splashAdHolder = null
        NativeAdPreloader.savedImageAdHolder = null
    }

    @Test
    fun languageAdIsPreloadedIntoTheLanguagesSlotAndShownThereWithItsRevenue() {
        val holder = Holder()
        // The language preload reports to the holder registered through this setter.
        NativeAdPreloader.setSplashAdHolder(holder)
        NativeAdPreloader.preloadLanguageAd(activity, "language-unit")
        ShadowLooper.idleMainLooper()

        // The Languages screen reads the slot through getDiscardNativeAd().
        val ad = NativeAdPreloader.getDiscardNativeAd()
        assertNotNull(ad)
        // Exactly one callback fired, the language one, and it carried the same ad the slot holds.
        assertEquals(listOf("language" to ad), holder.heard)
        assertFalse(NativeAdPreloader.languageLoading)

        // Inflated without a parent; the layout supplies the container, the frame that receives
        // the ad view and the adTemplate view.
        val root = LayoutInflater.from(activity).inflate(R.layout.include_admob_native_505, null)
        val container = root.findViewById<ConstraintLayout>(R.id.native_container_main)
        val frame = root.findViewById<FrameLayout>(R.id.admob_native_container_main)
        // The count is taken before populating, so the later check sees exactly one new revenue
        // entry.
        val revenues = AppsFlyerLib.getInstance().adRevenuesForTest.size
        NativeAdPreloader.populateNativeAdView(ad, activity, container, frame, NativeAdStyle.NATIVE_6C, "languageAd")
        // Idling runs any work that population posted to the main looper before the views are
        // inspected.
        ShadowLooper.idleMainLooper()

        // The populated ad view is placed as the frame's first child.
        val adView = frame.getChildAt(0) as NativeAdView
        assertSame(ad, adView.nativeAd)
        assertEquals("Test Ad", (adView.headlineView as TextView).text)
        assertNotNull(adView.mediaView)
        // Once the ad view is in place, the adTemplate view is gone.
        assertEquals(View.GONE, root.findViewById<View>(R.id.adTemplate).visibility)
        // The impression's paid event reaches AppsFlyer as ad revenue.
        assertEquals(revenues + 1, AppsFlyerLib.getInstance().adRevenuesForTest.size)
    }

    @Test
    fun homeRowsHearTheHomeAdTheyRequested() {
        val row = Holder()
        // Assigned directly, unlike the splash holder, which goes through its setter.
        NativeAdPreloader.savedImageAdHolder = row
        NativeAdPreloader.preloadHomeAd(activity, "home-unit")
        ShadowLooper.idleMainLooper()

        val ad = NativeAdPreloader.homeNativeAd
        assertNotNull(ad)
        // Only onSavedImageAdLoaded fired, and it carried the same ad now held in homeNativeAd.
        assertEquals(listOf("home row" to ad), row.heard)
        assertFalse(NativeAdPreloader.homeLoading)
    }

    @Test
    fun aFailedLoadClearsTheSlotSoTheScreenHidesItAndCanLoadAgain() {
        val holder = Holder()
        NativeAdPreloader.setSplashAdHolder(holder)
        StandInAds.failLoads = true
        NativeAdPreloader.preloadGenericAd(activity, "generic-unit", "homeAd")
        ShadowLooper.idleMainLooper()

        assertNull(NativeAdPreloader.genericNativeAd)
        assertFalse(NativeAdPreloader.genericLoading)
        // single() also fails if more than one callback fired.
        assertEquals("generic failed", holder.heard.single().first)
        val root = LayoutInflater.from(activity).inflate(R.layout.include_admob_native_505, null)
        val container = root.findViewById<ConstraintLayout>(R.id.native_container_main)
        // A null ad hides the whole container rather than leaving it empty.
        NativeAdPreloader.populateNativeAdView(null, activity, container,
            root.findViewById(R.id.admob_native_container_main), NativeAdStyle.NATIVE_7B, "homeAd")
        assertEquals(View.GONE, container.visibility)

        StandInAds.failLoads = false
        // After a failure, genericLoading is false and the slot is empty, so a second preload runs
        // and fills it.
        NativeAdPreloader.preloadGenericAd(activity, "generic-unit", "homeAd")
        ShadowLooper.idleMainLooper()
        assertNotNull(NativeAdPreloader.genericNativeAd)
    }
}
