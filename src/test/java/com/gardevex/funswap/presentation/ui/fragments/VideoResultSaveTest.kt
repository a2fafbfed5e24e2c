package com.gardevex.funswap.presentation.ui.fragments

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.ads.PremiumState
import app.locale.AppConstants
import app.locale.AppState
import app.locale.ViewMode
import app.remote.StandInServerRule
import com.funsol.iap.billing.FunSolBillingHelper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A premium user's save of a swapped video: no ad, the video goes into the gallery and the videos table, the saved screen follows, and its Share sends the saved video. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoResultSaveTest {
    @get:Rule
    val rule = StandInServerRule()

    @Before
    fun forgetFileRoots() {
        // FileProvider keeps the roots it read (static, per authority): an earlier test's temporary folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun reset() {
        FunSolBillingHelper.clearPurchasesForTest()
        PremiumState.isPremium = false
        AppState.swapMode = ViewMode.SINGLE
        AppState.currentTemplateData = null
        AppState.referrer = null
        AppState.lastSwapResponse = null
        AppState.shareText = null
        AppConstants.selectedTemplate = ""
    }

    @Test
    fun aPremiumUserSavesTheVideoAndSharesIt() {
        val app = SwapScreens().start()
        // The test's own purchase, reported to the billing client the splash connected.
        FunSolBillingHelper.recordPurchaseForTest("weekly")
        app.await { PremiumState.isPremium.takeIf { it } }
        app.await { app.current() as? MainFragment } // the paywall the splash opened leaves for the main screen
        val result = VideoSwapFlowTest.swapAVideo(app)
        val video = rule.download(result.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        VideoSwapFlowTest.tap(result.binding!!.buttonBar.btnSave)
        val saved = app.await { (app.current() as? SavedImageFragment)?.takeIf { it.binding != null } }
        assertEquals(1, runBlocking { result.videoViewModel.getVideos() }.size)

        // Share sends the saved video's content Uri.
        VideoSwapFlowTest.tap(saved.binding!!.shareOthersLayout)
        val chooser = app.await { shadowOf(app.activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", shared.scheme)
        assertArrayEquals(video, app.context.contentResolver.openInputStream(shared)!!.use { it.readBytes() })
    }
}
