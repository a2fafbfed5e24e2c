package com.gardevex.funswap.presentation.ui.fragments

import android.graphics.Color
import android.view.View
import api.ServerSettings
import app.ads.PremiumState
import app.locale.AppConstants
import app.locale.AppState
import app.remote.StandInServerRule
import com.funsol.iap.billing.FunSolBillingHelper
import com.gardevex.funswap.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The upload tab in the running app: a picture picked from the gallery is copied, cropped, then swapped or made Ghibli. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
    fun aOneFacePictureOpensTheSingleSwap() {
        val app = SwapScreens().start()
        val main = app.open<MainFragment>(R.id.mainFragment)
        main.binding!!.bottomNavigation.selectedItemId = R.id.uploadTab
        pick(app, main)
        // One face found: the single swap opens on the cropped copy of the picture.
        val single = app.await { (app.current() as? SingleSwapFragment)?.takeIf { it.binding != null } }
        assertTrue(single.resultUrl!!.startsWith(app.context.cacheDir.path))
    }

    @Test
    fun aPremiumUserGetsTheGhibliPictureOfTheUpload() {
        val app = SwapScreens().start()
        FunSolBillingHelper.recordPurchaseForTest("weekly")
        app.await { app.current() as? MainFragment } // the paywall the splash opened leaves for the main screen
        // Home's Ghibli card opens the upload tab in Ghibli mode.
        val home = app.home()
        app.await { home.binding!!.rvPhotos.findViewHolderForAdapterPosition(0) }.itemView.findViewById<View>(R.id.card).performClick()
        pick(app, app.await { app.current() as? MainFragment })
        // The picture is uploaded; the signed token and the upload make the Ghibli picture, which the result screen shows.
        assertTrue(server.download(app.await { AppConstants.uploadedImageUrl.takeIf { it.isNotEmpty() } }).isNotEmpty())
        val result = app.await { (app.current() as? SwapResultFragment)?.takeIf { it.resultUrl != null } }
        assertTrue(result.resultUrl!!.startsWith(ServerSettings.host("media")))
        assertTrue(server.download(result.resultUrl!!).isNotEmpty())
        // A Ghibli result: swap again.
        assertEquals(app.context.getString(R.string.ch_btn_reSwap), result.binding.btnEnhance.text.toString())
        // Saved, the saved screen shows the Ghibli picture and Creations lists it.
        app.saveShownAndListed(result)
    }

    /** On the upload tab, "choose from the gallery": a picture of one face, copied and cropped. */
    private fun pick(app: SwapScreens, main: MainFragment) {
        val tab = app.await { main.childFragmentManager.fragments.firstOrNull { it is UploadTabFragment && it.view != null } as UploadTabFragment? }
        tab.binding!!.tvChooseFromApp.performClick()
        app.pickPhoto(SwapScreens.photo(Color.RED))
        assertTrue(AppState.deviceId!!.startsWith(app.context.cacheDir.path))
    }
}
