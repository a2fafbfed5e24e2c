package com.gardevex.funswap.presentation.ui.fragments

import android.provider.MediaStore
import api.ServerSettings
import app.ads.PremiumState
import app.locale.AppState
import app.remote.StandInServerRule
import com.funsol.iap.billing.FunSolBillingHelper
import com.gardevex.funswap.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StoredFile

@RunWith(RobolectricTestRunner::class)
class SwapResultFragmentTest {
    @get:Rule
    val rule = StandInServerRule()

    @After
    fun forgetPurchases() {
        FunSolBillingHelper.clearPurchasesForTest()
        PremiumState.isPremium = false
    }

    /** A swap's answer as the single swap screen stores it, then its result screen with the picture loaded. */
    private fun openResult(app: SwapScreens): SwapResultFragment {
        rule.server.store.put("results/r.jpg", StoredFile(rule.server.store.get("templates/101.jpg")!!.bytes, "image/jpeg"))
        rule.server.store.put("results/r_wm.jpg", StoredFile(rule.server.store.get("templates/101.jpg")!!.bytes, "image/jpeg"))
        AppState.resultUrl = ServerSettings.host("storage") + "/results/r.jpg"
        AppState.errorMessage = AppState.resultUrl
        AppState.imageUrl = ServerSettings.host("storage") + "/results/r_wm.jpg"
        AppState.resultLoaded = false // an earlier result screen of this JVM may have left it set
        val fragment = app.open<SwapResultFragment>(R.id.swapResultFragment)
        // Once the picture has loaded, the result is recorded among the creations.
        val url = AppState.errorMessage!!
        app.await { runBlocking { fragment.viewModel.getImagesByPath(url) } }
        return fragment
    }

    @Test
    fun aPremiumUsersSaveGoesToTheGalleryAndTheCreations() {
        val app = SwapScreens().start()
        FunSolBillingHelper.recordPurchaseForTest("weekly")
        app.await { PremiumState.isPremium.takeIf { it } }
        val fragment = openResult(app)
        val creations = fragment.viewModel
        val url = AppState.errorMessage!!

        fragment.binding.actionBar.btnSave.performClick()

        app.await { app.navController.currentDestination?.id?.takeIf { it == R.id.savedImageFragment } }
        assertTrue(app.await { runBlocking { creations.getImagesByPath(url) }?.takeIf { it.isSaved } }.isSaved)
        val gallery = shadowOf(app.context.contentResolver).insertStatements
            .single { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }.contentValues
        assertEquals("image/jpeg", gallery.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertEquals("DCIM/FaceSwap", gallery.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
    }

    @Test
    fun aSaveWithoutPremiumGoesToARewardOffer() {
        val app = SwapScreens().start()
        val fragment = openResult(app)

        fragment.binding.actionBar.btnSave.performClick()

        // The reward offer (the resume offer for a returning user), not the saved screen.
        val shown = app.await { app.navController.currentDestination?.id?.takeIf { it != R.id.swapResultFragment } }
        assertTrue(shown == R.id.premium30Fragment || shown == R.id.premium50Fragment)
        assertTrue(AppState.fromSave)
    }
}
