package com.gardevex.funswap.presentation.ui.fragments

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.SwapItemAdapter
import app.locale.AppConstants
import app.locale.AppState
import app.locale.ViewMode
import app.remote.StandInServerRule
import com.gardevex.funswap.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Home's video button → ChooseTemplate's video templates → the video swap; the gallery's face is cut out, uploaded,
 * chosen as the source and swapped into the template video; the video result plays the server's video.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoSwapFlowTest {
    @get:Rule
    val rule = StandInServerRule()

    @After
    fun reset() {
        AppState.swapMode = ViewMode.SINGLE
        AppState.currentTemplateData = null
        AppState.referrer = null
        AppState.shareText = null
        AppState.lastSwapResponse = null
        AppConstants.selectedTemplate = ""
    }

    @Test
    fun aVideoTemplateIsSwappedWithThePickedFace() {
        val app = SwapScreens().start()
        tap(app.home().binding!!.videoSwap)
        val choose = app.await { (app.current() as? ChooseTemplateFragment)?.takeIf { it.adapter.categories.isNotEmpty() } }
        assertTrue(choose.adapter.categories.all { it.templates.first().mime_type == "video/mp4" }) // only the video rows
        app.tapTemplate(0)
        val result = swapAVideo(app, app.await { (app.current() as? VideoSwapFragment)?.takeIf { it.binding != null } })
        val frame = SwapScreens.decode(rule.download(result.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()))
        // The picked face (red) fills the template's face.
        val face = server.faceBox(frame.width, frame.height, 1, 0)
        assertTrue(SwapScreens.alike(Color.RED, frame.getRGB(face.centerX.toInt(), face.centerY.toInt())))
        // Saved by an unpaid user: the 30 % offer, left by its cross and the sheet's continue, goes on to the saved video.
        tap(result.binding!!.buttonBar.btnSave)
        app.leaveThe30PercentOffer()
        val saved = app.await { (app.current() as? SavedImageFragment)?.takeIf { it.view != null } }
        assertEquals(AppState.promoCode, saved.binding.titleText.text.toString())
    }

    companion object {
        /** Waits past the clicks' debounce, then taps [view]. */
        fun tap(view: View) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            view.performClick()
        }

        /** The taps from home to the video result of a Movie Scenes template (single swap, "see all") with a face picked from the gallery. */
        fun swapAVideo(app: SwapScreens): VideoResultFragment {
            tap(app.home().binding!!.singleSwap)
            val choose = app.await { (app.current() as? ChooseTemplateFragment)?.takeIf { it.binding != null } }
            val row = app.await { choose.adapter.categories.indexOfFirst { it.category_name == "Movie Scenes" }.takeIf { it >= 0 } }
            choose.binding!!.templatesRecyclerView.scrollToPosition(row)
            tap(app.await { choose.binding!!.templatesRecyclerView.findViewHolderForAdapterPosition(row) }.itemView.findViewById<TextView>(R.id.seeAllText))
            val seeMore = app.await { (app.current() as? SeeMoreFragment)?.takeIf { it.binding != null } }
            tap(app.await { seeMore.binding!!.allItemsRecyclerView.findViewHolderForAdapterPosition(0) }.itemView)
            return swapAVideo(app, app.await { (app.current() as? VideoSwapFragment)?.takeIf { it.binding != null } })
        }

        /** From the video swap of a template: a face picked from the gallery, chosen and swapped, to the video result. */
        fun swapAVideo(app: SwapScreens, template: VideoSwapFragment): VideoResultFragment {
            // The gallery button opens the source picker; the photo picker hands back a picture with one face (a solid block).
            tap(template.binding!!.btnGallery)
            app.pickFace(Color.RED)

            // Back on the video swap, the face is uploaded; tapped, it becomes the source of the swap.
            val fragment = app.await { (app.current() as? VideoSwapFragment)?.takeIf { it !== template && it.binding != null } }
            val list = fragment.binding!!.rvItems as RecyclerView
            app.await { (list.adapter as SwapItemAdapter).items.any { !it.uploadingProgress && it.sourceUrl.startsWith("http") }.takeIf { it } }
            list.measure(0, 0)
            list.layout(0, 0, 1000, 400)
            tap(list.getChildAt(0))
            assertTrue(fragment.binding!!.btnSwap.isEnabled)
            tap(fragment.binding!!.btnSwap)
            return app.await { (app.current() as? VideoResultFragment)?.takeIf { it.player?.currentMediaItem != null } }
        }
    }
}
