package com.gardevex.funswap.presentation.ui.fragments

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import api.ServerSettings
import app.locale.AppState
import app.locale.ViewMode
import app.remote.StandInServerRule
import com.google.android.gms.ads.StandInAds
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The multi swap in the running app: home's multi swap, a three-face template, two faces from the user's photos paired. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MultiSwapFragmentTest {
    @get:Rule
    val rule = StandInServerRule()

    @After
    fun reset() {
        AppState.swapMode = ViewMode.SINGLE
        AppState.resultImageUrl = null
        StandInAds.failLoads = false
    }

    @Test
    fun twoPickedFacesArePairedAndSwappedAndTheThirdIsLeft() {
        val app = SwapScreens().start()
        swapPairedFaces(app, listOf(Color.RED, Color.BLUE))

        app.await { (app.current() as? SwapResultFragment)?.takeIf { it.view != null } }
        val swapped = SwapScreens.decode(rule.download(AppState.resultImageUrl!!))
        val template = SwapScreens.decode(rule.server.store.get("templates/201.jpg")!!.bytes)
        // The three faces sit side by side around x = 60, 180, 300 (y 150..235).
        assertTrue(SwapScreens.alike(Color.RED, swapped.getRGB(60, 192)))
        assertTrue(SwapScreens.alike(Color.BLUE, swapped.getRGB(180, 192)))
        assertTrue(SwapScreens.changed(template, swapped, 270, 330, 150, 235) < 5)
    }

    @Test
    fun aRewardedAdThatFailsToLoadStillLeadsToTheResult() {
        StandInAds.failLoads = true
        val app = SwapScreens().start()
        swapPairedFaces(app, listOf(Color.RED))
        app.await { (app.current() as? SwapResultFragment)?.takeIf { it.view != null } }
    }

    /**
     * Home's "multi swap" → ChooseTemplate → template 201, whose three faces are found; one face per colour from the
     * user's photos, each through the source picker, paired in order with the template's faces; then the swap.
     */
    private fun swapPairedFaces(app: SwapScreens, colors: List<Int>) {
        app.home().binding!!.multiSwap.performClick()
        app.tapTemplate(0)
        var multi = app.await { (app.current() as? MultiSwapFragment)?.takeIf { it.binding != null } }
        // The next face is picked once the last is uploaded.
        for ((n, color) in colors.withIndex()) {
            multi.binding!!.selectAction.performClick()
            app.pickFace(color)
            val before = multi
            multi = app.await { (app.current() as? MultiSwapFragment)?.takeIf { it !== before && it.binding != null } }
            app.await { multi.resultAdapter.currentList.takeIf { list ->
                list.size == n + 1 && list.all { it.sourceUrl.startsWith(ServerSettings.host("cdn")) } } }
        }
        for (i in colors.indices) {
            tap(app, multi.binding!!.rvFaces, i)
            tap(app, multi.binding!!.rvResults, i)
        }
        app.await { multi.binding?.btnSwapFace?.takeIf { it.isEnabled } }.performClick()
    }

    private fun tap(app: SwapScreens, list: RecyclerView, position: Int) =
        app.await { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()
}
