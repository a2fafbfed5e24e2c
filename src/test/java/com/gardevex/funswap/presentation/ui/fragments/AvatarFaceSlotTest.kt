package com.gardevex.funswap.presentation.ui.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import app.locale.AnalyticsClickHelper
import app.remote.StandInServerRule
import com.gardevex.funswap.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The avatar screen's face-slot rule: choosing a filled slot marks it, clears every other slot's mark and makes its picture the chosen one. */
@RunWith(RobolectricTestRunner::class)
class AvatarFaceSlotTest {
    @get:Rule
    val rule = StandInServerRule()

    /** The debounce's last click time is static; this test's clock starts anew. */
    @Before
    fun clicksAnew() {
        AnalyticsClickHelper.lastClickTime = 0L
    }

    @Test
    fun choosingASlotClearsTheOtherSlotsMarks() {
        val app = SwapScreens().start()
        app.navController.navigate(R.id.avatarFragment)
        val fragment = app.await { (app.current() as? AvatarFragment)?.takeIf { it.view != null } }
        val b = fragment.binding!!
        // Two slots already hold a picture (as after the photo picker).
        b.imgMe.setImageDrawable(ColorDrawable(Color.RED))
        fragment.cameraUri = Uri.parse("file:///me.jpg")
        b.imgMom.setImageDrawable(ColorDrawable(Color.BLUE))
        fragment.outputUri = Uri.parse("file:///mom.jpg")

        b.meCard.performClick()
        b.momCard.performClick()

        assertEquals(View.VISIBLE, b.momSelected.visibility)
        listOf(b.meSelected, b.friendSelected, b.partnerSelected, b.addFaceSelected).forEach { assertEquals(View.GONE, it.visibility) }
        assertEquals(Uri.parse("file:///mom.jpg"), fragment.selectedImage)
    }
}
