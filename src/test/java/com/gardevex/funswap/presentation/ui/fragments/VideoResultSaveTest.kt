package com.gardevex.funswap.presentation.ui.fragments

import android.os.Looper
import api.ServerSettings
import app.ads.PremiumState
import app.locale.AnalyticsClickHelper
import app.locale.AppState
import app.remote.StandInServerRule
import com.funsol.iap.billing.FunSolBillingHelper
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.SwapResponse
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A premium user's save: no ad, the video is downloaded into the gallery, a row goes into the videos table, and the saved screen follows. */
@RunWith(RobolectricTestRunner::class)
class VideoResultSaveTest {
    @get:Rule
    val rule = StandInServerRule()

    @Before
    fun clicksAnew() {
        AnalyticsClickHelper.lastClickTime = 0L
    }

    @After
    fun reset() {
        FunSolBillingHelper.clearPurchasesForTest()
        PremiumState.isPremium = false
        AppState.lastSwapResponse = null
        AppState.shareText = null
    }

    @Test
    fun aPremiumUserSavesTheVideo() {
        val output = "/results/video.gif"
        rule.server.store.put(output, rule.server.store.get("templates/301.gif")!!)
        AppState.lastSwapResponse = SwapResponse("", "", "success", output, output)
        AppState.shareText = ServerSettings.host("storage") + output
        val app = SwapScreens().start()
        // The test's own purchase, reported to the billing client the splash connected.
        FunSolBillingHelper.recordPurchaseForTest("weekly")
        app.await { PremiumState.isPremium.takeIf { it } }
        app.navController.navigate(R.id.videoResultFragment)
        val fragment = app.await { (app.current() as? VideoResultFragment)?.takeIf { it.view != null } }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fragment.binding!!.buttonBar.btnSave.performClick()
        app.await { app.navController.currentDestination?.id?.takeIf { it == R.id.savedImageFragment } }

        assertEquals(1, runBlocking { fragment.videoViewModel.getVideos() }.size)
    }
}
