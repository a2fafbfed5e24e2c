package com.gardevex.funswap.presentation.ui.fragments

import api.ServerSettings
import app.ads.PremiumState
import app.locale.AppState
import app.remote.StandInServerRule
import com.funsol.iap.billing.FunSolBillingHelper
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.SwapResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A premium user's save: no ad, the video is downloaded into the gallery, a row goes into the videos table, and the saved screen follows. */
@RunWith(RobolectricTestRunner::class)
class VideoResultSaveTest {
    @get:Rule
    val rule = StandInServerRule()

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
        val fragment = app.open<VideoResultFragment>(R.id.videoResultFragment)

        fragment.binding!!.buttonBar.btnSave.performClick()
        app.await { app.navController.currentDestination?.id?.takeIf { it == R.id.savedImageFragment } }

        assertEquals(1, runBlocking { fragment.videoViewModel.getVideos() }.size)
    }
}
