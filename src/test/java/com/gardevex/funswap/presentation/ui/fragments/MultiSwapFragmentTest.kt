package com.gardevex.funswap.presentation.ui.fragments

import api.ServerSettings
import app.locale.AppConstants
import app.locale.AppState
import app.remote.StandInServerRule
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.TargetToSourceFace
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StoredFile

@RunWith(RobolectricTestRunner::class)
class MultiSwapFragmentTest {
    @get:Rule
    val rule = StandInServerRule()

    @Test
    fun twoPairedFacesAreSwappedAndTheThirdIsLeft() {
        val app = SwapScreens().start()
        // A three-face template chosen as the target, its faces found by the template screen.
        val target = ServerSettings.host("media") + "/templates/201.jpg"
        AppConstants.uploadedImageUrl = target
        AppState.sharedFilePath = target
        AppConstants.targetToSourceFaces.clear()
        AppConstants.targetToSourceFaces.add(TargetToSourceFace(target, 0, "", -1))
        AppConstants.targetToSourceFaces.add(TargetToSourceFace(target, 1, "", -1))
        // Two faces the user uploaded earlier to the face CDN.
        rule.server.store.put("fs_faces/a.jpg", StoredFile(rule.server.store.get("templates/104.jpg")!!.bytes, "image/jpeg"))
        rule.server.store.put("fs_faces/b.jpg", StoredFile(rule.server.store.get("templates/102.jpg")!!.bytes, "image/jpeg"))
        val fragment = app.open<MultiSwapFragment>(R.id.multiSwapFragment)

        // Each target face in turn gets its source, as the pairing list does.
        fragment.faceAdapter.selectedPosition = 0
        fragment.updateSelectedFace(0, ServerSettings.host("cdn") + "/fs_faces/a.jpg")
        fragment.faceAdapter.selectedPosition = 1
        fragment.updateSelectedFace(1, ServerSettings.host("cdn") + "/fs_faces/b.jpg")
        app.await { fragment.binding?.btnSwapFace?.takeIf { it.isEnabled } }

        fragment.binding!!.btnSwapFace.performClick()

        app.await { app.navController.currentDestination?.id?.takeIf { it == R.id.swapResultFragment } }
        val swapped = SwapScreens.decode(rule.download(AppState.resultImageUrl!!))
        val template = SwapScreens.decode(rule.server.store.get("templates/201.jpg")!!.bytes)
        // The three faces sit side by side around x = 60, 180, 300 (y 150..235).
        val faces = listOf(60, 180, 300).map { SwapScreens.changed(template, swapped, it - 30, it + 30, 150, 235) }
        assertTrue("face pixels changed: $faces", faces[0] > 20 && faces[1] > 20 && faces[2] < 5)
    }
}
