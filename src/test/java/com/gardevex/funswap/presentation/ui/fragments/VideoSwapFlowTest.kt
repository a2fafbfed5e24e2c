package com.gardevex.funswap.presentation.ui.fragments

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import api.ServerSettings
import app.adapters2.SwapItemAdapter
import app.locale.AppConstants
import app.locale.AppState
import app.remote.StandInServerRule
import com.gardevex.funswap.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The picked face is uploaded (a user_uploads row, uploading, then with its CDN url), chosen as the source, swapped
 * into the template video by the stand-in server, and the result the server stored plays on the video result screen.
 */
@RunWith(RobolectricTestRunner::class)
class VideoSwapFlowTest {
    @get:Rule
    val rule = StandInServerRule()

    @After
    fun reset() {
        AppState.referrer = null
        AppState.shareText = null
        AppState.lastSwapResponse = null
        AppConstants.selectedTemplate = ""
    }

    @Test
    fun aVideoIsUploadedSwappedAndShown() {
        val app = SwapScreens().start()
        AppState.referrer = app.pictureFile(rule.download(ServerSettings.host("media") + "/templates/104.jpg"), "face.jpg").absolutePath
        AppConstants.selectedTemplate = ServerSettings.host("media") + "/templates/301.gif"
        val fragment = app.open<VideoSwapFragment>(R.id.videoSwapFragment)
        val list = fragment.binding!!.rvItems as RecyclerView
        val adapter = list.adapter as SwapItemAdapter

        app.await { adapter.items.any { !it.uploadingProgress && it.sourceUrl.startsWith("http") }.takeIf { it } }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 400)
        list.getChildAt(0).performClick()
        assertTrue(fragment.binding!!.btnSwap.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fragment.binding!!.btnSwap.performClick()

        val result = app.await { app.current() as? VideoResultFragment }
        assertNotNull(rule.server.store.resolve(AppState.shareText!!))
        assertEquals(AppState.shareText, result.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
