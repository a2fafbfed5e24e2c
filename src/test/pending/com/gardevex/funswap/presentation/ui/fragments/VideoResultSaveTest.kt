package com.gardevex.funswap.presentation.ui.fragments

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import api.ServerSettings
import app.ads.PremiumState
import com.funsol.iap.billing.FunSolBillingHelper
import app.locale.AppState
import app.remote.StandInServerRule
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.SwapResponse
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Waits in src/test/pending until MainActivity and VideoResultFragment are in the build. A premium user's save:
 * no ad, the video is downloaded into the gallery, a row goes into the videos table, and the saved screen follows.
 */
@RunWith(RobolectricTestRunner::class)
class VideoResultSaveTest {
    @get:Rule
    val rule = StandInServerRule()

    @Test
    fun aPremiumUserSavesTheVideo() {
        FunSolBillingHelper.recordPurchaseForTest("yearlypro")
        val output = "results/video.gif"
        rule.server.store.put(output, rule.server.store.get("templates/301.gif")!!)
        AppState.lastSwapResponse = SwapResponse("", "", "success", output, output)
        AppState.shareText = ServerSettings.host("storage") + "/" + output
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(PremiumState.isPremium)
        val host = activity.supportFragmentManager.findFragmentById(R.id.containerMain) as NavHostFragment
        host.navController.navigate(R.id.videoResultFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as VideoResultFragment

        fragment.binding!!.buttonBar.btnSave.performClick()
        val end = System.currentTimeMillis() + 30_000
        while (host.navController.currentDestination?.id != R.id.savedImageFragment && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        assertEquals(R.id.savedImageFragment, host.navController.currentDestination?.id)
        assertEquals(1, runBlocking { fragment.videoViewModel.getVideos() }.size)
    }
}
