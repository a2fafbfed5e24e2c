package com.gardevex.funswap.presentation.ui.fragments

import api.ServerSettings
import app.config.AdConfig2
import app.locale.AppPreferences
import app.locale.AppState
import app.remote.StandInServerRule
import com.gardevex.funswap.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SingleSwapFragmentTest {
    @get:Rule
    val rule = StandInServerRule()

    /** A template (path on the media host) and a face from the source picker, as the template and picker screens leave them. */
    private fun openWithTemplateAndFace(app: SwapScreens): SingleSwapFragment {
        AppState.resultImageUrl = null // an earlier swap of this JVM may have left its result
        AppState.swapResultPath = "/templates/101.jpg"
        AppState.referrer = app.pictureFile(rule.server.store.get("templates/104.jpg")!!.bytes, "face.jpg").path
        return app.open(R.id.singleSwapFragment)
    }

    @Test
    fun theSwapShowsThePictureTheServerMade() {
        val app = SwapScreens().start()
        val fragment = openWithTemplateAndFace(app)
        // Enabled once the template has loaded and the face is on the face CDN.
        app.await { fragment.binding?.btnSwapFace?.takeIf { it.isEnabled } }
        assertTrue(fragment.sourceUrl!!.startsWith(ServerSettings.host("cdn")))

        val used = AppPreferences.getSwapUsage(app.context, AdConfig2.urlSwapLimit, false).second
        fragment.binding!!.btnSwapFace.performClick()

        app.await { app.navController.currentDestination?.id?.takeIf { it == R.id.swapResultFragment } }
        val result = AppState.resultImageUrl!!
        assertTrue(result.startsWith(ServerSettings.host("storage") + "/"))
        val swapped = SwapScreens.decode(rule.download(result))
        val template = SwapScreens.decode(rule.server.store.get("templates/101.jpg")!!.bytes)
        assertEquals(template.width, swapped.width)
        assertTrue(SwapScreens.alike(template.getRGB(10, 10), swapped.getRGB(10, 10)))
        // The face (the oval around 180,192) is the source's.
        val face = SwapScreens.changed(template, swapped, 120, 240, 110, 275)
        assertTrue("face pixels changed: $face", face > 40)
        // The swap counts against the day's template swaps.
        assertEquals(used + 1, AppPreferences.getSwapUsage(app.context, AdConfig2.urlSwapLimit, false).second)
    }

    @Test
    fun pastTheDaysFreeSwapsTheSwapIsRefused() {
        val app = SwapScreens().start()
        // The day's free template swaps used up, as earlier swaps count them.
        while (AppPreferences.checkFaceSwapLimit(app.context, AdConfig2.urlSwapLimit, false).first)
            AppPreferences.incrementFaceSwapCount(app.context, false)
        val fragment = openWithTemplateAndFace(app)
        app.await { fragment.binding?.btnSwapFace?.takeIf { it.isEnabled } }
        assertEquals("(${AdConfig2.urlSwapLimit}/${AdConfig2.urlSwapLimit})", fragment.binding!!.tvSwapCounter.text.toString())

        fragment.binding!!.btnSwapFace.performClick()

        app.await { app.navController.currentDestination?.id?.takeIf { it != R.id.singleSwapFragment } }
        assertEquals(app.context.getString(R.string.line_image), ShadowToast.getTextOfLatestToast())
        assertNull(AppState.resultImageUrl)
        assertNotEquals(R.id.swapResultFragment, app.navController.currentDestination?.id)
    }
}
