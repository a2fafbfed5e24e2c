package com.gardevex.funswap.presentation.ui.fragments

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import api.ServerSettings
import app.adapters2.SwapItemAdapter
import app.locale.AppConstants
import app.locale.AppState
import app.remote.StandInServerRule
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Waits in src/test/pending until MainActivity and VideoSwapFragment are in the build. The picked face is
 * uploaded (a user_uploads row, uploading, then with its CDN url), chosen as the source, swapped into the
 * template video by the stand-in server, and the result plays on the video result screen.
 */
@RunWith(RobolectricTestRunner::class)
class VideoSwapFlowTest {
    @get:Rule
    val rule = StandInServerRule()

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun aVideoIsUploadedSwappedAndShown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val face = File(activity.cacheDir, "face.jpg")
        face.writeBytes(rule.download(ServerSettings.host("media") + "/templates/104.jpg"))
        AppState.referrer = face.absolutePath
        AppConstants.selectedTemplate = ServerSettings.host("media") + "/templates/301.gif"
        val host = activity.supportFragmentManager.findFragmentById(R.id.containerMain) as NavHostFragment
        host.navController.navigate(R.id.videoSwapFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as VideoSwapFragment
        val list = fragment.binding!!.rvItems as RecyclerView
        val adapter = list.adapter as SwapItemAdapter

        idleUntil { adapter.items.any { !it.uploadingProgress && it.sourceUrl.startsWith("http") } }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 400)
        list.getChildAt(0).performClick()
        assertTrue(fragment.binding!!.btnSwap.isEnabled)
        fragment.binding!!.btnSwap.performClick()

        idleUntil { host.navController.currentDestination?.id == R.id.videoResultFragment }
        val result = host.childFragmentManager.primaryNavigationFragment as VideoResultFragment
        assertTrue(AppState.shareText!!.startsWith(ServerSettings.host("storage")))
        assertEquals(AppState.shareText, result.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
