package com.gardevex.funswap.presentation.ui.fragments

import android.graphics.Color
import api.ServerSettings
import app.config.AdConfig2
import app.locale.AppPreferences
import app.locale.AppState
import app.remote.StandInServerRule
import com.gardevex.funswap.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The single swap in the running app: home's single swap, a one-face template of ChooseTemplate, a face from the user's photos. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SingleSwapFragmentTest {
    @get:Rule
    val rule = StandInServerRule()

    @After
    fun reset() {
        AppState.resultImageUrl = null
    }

    @Test
    fun theTemplateGetsThePickedFaceAndEnhanceOffersPremium() {
        val app = SwapScreens().start()
        val fragment = app.openWithTemplateAndFace()
        // Enabled once the template has loaded and the face is on the face CDN.
        app.await { fragment.binding?.btnSwapFace?.takeIf { it.isEnabled } }
        assertTrue(fragment.sourceUrl!!.startsWith(ServerSettings.host("cdn")))

        val used = AppPreferences.getSwapUsage(app.context, AdConfig2.urlSwapLimit, false).second
        fragment.binding!!.btnSwapFace.performClick()

        val result = app.await { (app.current() as? SwapResultFragment)?.takeIf { it.view != null } }
        val swapped = SwapScreens.decode(rule.download(AppState.resultImageUrl!!))
        val template = SwapScreens.decode(rule.server.store.get("templates/101.jpg")!!.bytes)
        assertEquals(template.width, swapped.width)
        assertTrue(SwapScreens.alike(template.getRGB(10, 10), swapped.getRGB(10, 10)))
        // The template's face (the oval around 180,192) is the picked red one.
        assertTrue(SwapScreens.alike(Color.RED, swapped.getRGB(180, 192)))
        // The swap counts against the day's template swaps.
        assertEquals(used + 1, AppPreferences.getSwapUsage(app.context, AdConfig2.urlSwapLimit, false).second)

        // Enhance, for a user without premium, opens a paywall (the remote config's premium plan picks which).
        result.binding.btnUpscale.performClick()
        val paywalls = listOf(R.id.freeTrialFragment, R.id.premiumFragment, R.id.premium50Fragment)
        app.await { app.navController.currentDestination?.id?.takeIf { it in paywalls } }
    }

    @Test
    fun pastTheDaysFreeSwapsTheSwapIsRefused() {
        val app = SwapScreens().start()
        // The day's free template swaps used up, as earlier swaps count them.
        while (AppPreferences.checkFaceSwapLimit(app.context, AdConfig2.urlSwapLimit, false).first)
            AppPreferences.incrementFaceSwapCount(app.context, false)
        val fragment = app.openWithTemplateAndFace()
        app.await { fragment.binding?.btnSwapFace?.takeIf { it.isEnabled } }
        assertEquals("(${AdConfig2.urlSwapLimit}/${AdConfig2.urlSwapLimit})", fragment.binding!!.tvSwapCounter.text.toString())

        fragment.binding!!.btnSwapFace.performClick()

        app.await { app.navController.currentDestination?.id?.takeIf { it != R.id.singleSwapFragment } }
        assertEquals(app.context.getString(R.string.line_image), ShadowToast.getTextOfLatestToast())
        assertNotEquals(R.id.swapResultFragment, app.navController.currentDestination?.id)
    }
}
