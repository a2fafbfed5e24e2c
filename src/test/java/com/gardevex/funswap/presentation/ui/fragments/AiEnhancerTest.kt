package com.gardevex.funswap.presentation.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import api.ServerSettings
import app.locale.AppConstants
import app.locale.AppState
import app.remote.StandInServerRule
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.yalantis.ucrop.UCrop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The AI enhancer from home's card: the picked picture is the crop's input; enhance uploads the shown picture under the processing dialog, has it upscaled, and shows the result without an error toast. */
@RunWith(RobolectricTestRunner::class)
class AiEnhancerTest {
    @get:Rule
    val rule = StandInServerRule()
    private val swaps = AppConstants.swapCount

    @After
    fun reset() {
        AppState.deviceId = null
        AppState.isRatingDialogShown = false
        AppState.isSubscribed = false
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
        // Home's enhancer card opens the upload tab; the gallery's picture goes to the enhancer.
        val main = app.open<MainFragment>(R.id.mainFragment)
        VideoSwapFlowTest.tap(app.await { (main.currentFrag as HomeFragment).binding }.aiEnhancer)
        val tab = app.await { main.childFragmentManager.fragments.firstOrNull { it is UploadTabFragment && it.isVisible } as UploadTabFragment? }
        VideoSwapFlowTest.tap(tab.binding!!.tvChooseFromApp)
        val request = app.await { shadowOf(app.activity).nextStartedActivityForResult }
        val picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/5")
        shadowOf(app.context.contentResolver).registerInputStream(picked, rule.download(ServerSettings.host("media") + "/templates/104.jpg").inputStream())
        shadowOf(app.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        val fragment = app.await { (app.current() as? AiEnhancerFragment)?.takeIf { it.binding != null } }

        // Crop opens the crop screen on the picked picture.
        VideoSwapFlowTest.tap(fragment.binding!!.btnCrop)
        val crop = app.await { shadowOf(app.activity).nextStartedActivityForResult }
        assertEquals(AppState.deviceId, crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)!!.path)

        VideoSwapFlowTest.tap(fragment.binding!!.btnEnhance)
        assertTrue(app.await { MainActivity.sharedInstance.isAdded.takeIf { it } })
        // The upload's answer goes on to the upscale request; its answer opens the result screen with the enhanced picture.
        val result = app.await { (app.current() as? SwapResultFragment)?.takeIf { it.resultUrl != null } }
        assertEquals(AppState.resultImageUrl, result.resultUrl)
        assertEquals(2 * SwapScreens.decode(fragment.savedFile!!.readBytes()).width, SwapScreens.decode(rule.download(result.resultUrl!!)).width)
        assertEquals(swaps + 1, AppConstants.swapCount)
        assertFalse(ShadowToast.showedToast(app.context.getString(R.string.check_internet)))
    }
}
