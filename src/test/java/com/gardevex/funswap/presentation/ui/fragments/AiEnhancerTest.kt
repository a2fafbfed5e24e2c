package com.gardevex.funswap.presentation.ui.fragments

import api.ServerSettings
import app.locale.AppConstants
import app.locale.AppState
import app.remote.StandInServerRule
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The AI enhancer: its enhance button uploads the shown picture under the processing dialog, has it upscaled, and shows the result. */
@RunWith(RobolectricTestRunner::class)
class AiEnhancerTest {
    @get:Rule
    val rule = StandInServerRule()
    private val swaps = AppConstants.swapCount

    @After
    fun reset() {
        AppState.deviceId = null
        AppState.isPremium = false
        AppState.isUploading = false
        AppState.errorMessage = null
        AppState.resultImageUrl = null
        AppState.resultLoaded = false
        AppConstants.swapCount = swaps
    }

    @Test
    fun theEnhanceButtonShowsTheUpscaledPicture() {
        val app = SwapScreens().start()
        AppState.resultLoaded = false // an earlier result screen of this JVM may have left it set
        AppState.deviceId = app.pictureFile(rule.download(ServerSettings.host("media") + "/templates/104.jpg"), "picked.jpg").absolutePath
        val fragment = app.open<AiEnhancerFragment>(R.id.aiEnhancerFragment)
        fragment.binding!!.btnEnhance.performClick()

        assertTrue(app.await { MainActivity.sharedInstance.isAdded.takeIf { it } })
        // The upload's answer goes on to the upscale request; its answer opens the result screen with the enhanced picture.
        val result = app.await { (app.current() as? SwapResultFragment)?.takeIf { it.resultUrl != null } }
        val uploaded = rule.server.store.resolve(AppState.errorMessage!!)!!.bytes
        assertEquals(fragment.savedFile!!.readBytes().size, uploaded.size)
        assertEquals(AppState.resultImageUrl, result.resultUrl)
        assertEquals(2 * SwapScreens.decode(uploaded).width, SwapScreens.decode(rule.download(result.resultUrl!!)).width)
        assertEquals(swaps + 1, AppConstants.swapCount)
    }
}
