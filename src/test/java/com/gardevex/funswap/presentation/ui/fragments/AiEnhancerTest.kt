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

/** The AI enhancer: its enhance button captures the shown picture and uploads it to the storage server under the processing dialog. */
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
        AppConstants.swapCount = swaps
    }

    @Test
    fun theEnhanceButtonUploadsTheShownPicture() {
        val app = SwapScreens().start()
        AppState.deviceId = app.pictureFile(rule.download(ServerSettings.host("media") + "/templates/104.jpg"), "picked.jpg").absolutePath
        val fragment = app.open<AiEnhancerFragment>(R.id.aiEnhancerFragment)
        fragment.binding!!.btnEnhance.performClick()

        val uploaded = app.await { fragment.storageUrlViewModel.value.storageUrlResult.value }
        assertEquals(fragment.savedFile!!.readBytes().size, rule.server.store.get(uploaded.data.image)!!.bytes.size)
        assertTrue(app.await { MainActivity.sharedInstance.isAdded.takeIf { it } })
        assertEquals(swaps + 1, AppConstants.swapCount)
    }
}
