package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.locale.AppConstants
import com.gardevex.funswap.R
import com.google.android.gms.ads.StandInAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

/** Rewarded ads through the AdMob stand-in: the reward goes to the caller only when it was earned. */
@RunWith(RobolectricTestRunner::class)
class RewardedAdsTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().apply { shadowOf(this).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.Theme_FunSwap)
    }

    @After
    fun tearDown() {
        StandInAds.failLoads = false
        AppOpenManager.isShowingAd = false
        LoadingDialogHelper.isDialogShowing = false
    }

    private fun loadAndWatch(): List<Boolean> {
        val results = mutableListOf<Boolean>()
        RewardedAds.loadRewardedAd(activity, { results += it }, {}, 26)
        repeat(5) { ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS) }
        return results
    }

    @Test
    fun theRewardIsGrantedOnlyWhenEarned() {
        // Watched to the end: the reward is earned before the dismissal reports it.
        assertEquals(listOf(true), loadAndWatch())
        assertFalse(AppConstants.isRewardedAdActive)

        // While an app-open ad is on screen the rewarded ad is not shown and nothing is earned.
        AppOpenManager.isShowingAd = true
        assertEquals(listOf(false), loadAndWatch())
        AppOpenManager.isShowingAd = false

        // A failed load earns nothing and leaves no loading dialog behind.
        StandInAds.failLoads = true
        assertEquals(emptyList<Boolean>(), loadAndWatch())
        assertFalse(LoadingDialogHelper.isDialogShowing)
        assertFalse(AppConstants.isRewardedAdActive)
    }
}
