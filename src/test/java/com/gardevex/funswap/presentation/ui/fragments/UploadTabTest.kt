package com.gardevex.funswap.presentation.ui.fragments

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import api.ServerSettings
import app.ads.PremiumState
import app.locale.AppConstants
import app.locale.AppState
import app.remote.StandInServerRule
import com.funsol.iap.billing.FunSolBillingHelper
import com.gardevex.funswap.R
import com.yalantis.ucrop.UCropActivity
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The upload tab in the running app: a picture picked from the gallery is copied, cropped and uploaded to the storage server. */
@RunWith(RobolectricTestRunner::class)
class UploadTabTest {
    @get:Rule
    val server = StandInServerRule()

    @After
    fun reset() {
        FunSolBillingHelper.clearPurchasesForTest()
        PremiumState.isPremium = false
        AppState.resultImageUrl = null
        AppState.isSubscribed = false
        AppState.isPremium = false
        AppState.deviceId = null
        AppConstants.uploadedImageUrl = ""
    }

    @Test
    fun aPickedGalleryPictureIsCopiedCroppedAndUploaded() {
        val app = SwapScreens().start()
        val url = upload(app)
        assertTrue(server.download(url).isNotEmpty())
    }

    @Test
    fun aPremiumUserGetsTheGhibliPictureOfTheUpload() {
        val app = SwapScreens().start()
        FunSolBillingHelper.recordPurchaseForTest("weekly")
        app.await { app.current() as? MainFragment } // the paywall the splash opened leaves for the main screen
        upload(app)
        // The signed token and the uploaded picture make the Ghibli picture, which the result screen shows.
        val result = app.await { (app.current() as? SwapResultFragment)?.takeIf { it.resultUrl != null } }
        assertTrue(result.resultUrl!!.startsWith(ServerSettings.host("media")))
        assertTrue(server.download(result.resultUrl!!).isNotEmpty())
        // A Ghibli result: swap again.
        assertEquals(app.context.getString(R.string.ch_btn_reSwap), result.binding.btnEnhance.text.toString())
    }

    private fun upload(app: SwapScreens): String {
        // Home's Ghibli button opens the upload tab in its mode.
        val main = app.current() as? MainFragment ?: app.open<MainFragment>(R.id.mainFragment)
        app.await { main.childFragmentManager.fragments.firstOrNull { it is HomeFragment && it.view != null } as HomeFragment? }
            .binding!!.ghibliArt.performClick()
        val tab = app.await { main.childFragmentManager.fragments.firstOrNull { it is UploadTabFragment && it.view != null } as UploadTabFragment? }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the clicks' debounce
        // "Choose from the gallery" opens the photo picker, which hands back a picture of the gallery.
        tab.binding!!.tvChooseFromApp.performClick()
        val picker = app.await { shadowOf(app.activity).nextStartedActivityForResult }
        val picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/7")
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888)
            .apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        shadowOf(app.context.contentResolver).registerInputStream(picked, jpeg.inputStream())
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, android.content.Intent().setData(picked))
        val copy = AppState.deviceId!!
        assertTrue(copy.startsWith(app.context.cacheDir.path))

        // The copy goes to the crop screen; its result is compressed and uploaded to the storage server.
        val crop = app.await { shadowOf(app.activity).nextStartedActivityForResult }
        val cropScreen = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).create().get()
        shadowOf(app.activity).receiveResult(crop.intent, shadowOf(cropScreen).resultCode, shadowOf(cropScreen).resultIntent)
        return app.await { AppConstants.uploadedImageUrl.takeIf { it.isNotEmpty() } }
    }
}
