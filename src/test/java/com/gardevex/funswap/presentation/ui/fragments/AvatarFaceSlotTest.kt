package com.gardevex.funswap.presentation.ui.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import app.locale.AppState
import app.remote.StandInServerRule
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.AvatarStylesData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A free avatar style opens the avatar screen; its face-slot rule: choosing a filled slot marks it, clears every other slot's mark and makes its picture the chosen one. */
@RunWith(RobolectricTestRunner::class)
class AvatarFaceSlotTest {
    @get:Rule
    val rule = StandInServerRule()

    @After
    fun reset() {
        AppState.selectedIndex = 0
        AppState.isVibrationOn = false
        AppState.outputFormat = null
    }

    @Test
    fun choosingASlotClearsTheOtherSlotsMarks() {
        val app = SwapScreens().start()
        // Home's AI avatar button opens the styles the start cached; a free style opens the avatar screen.
        val styles = app.open<ChooseAvatarTemplateFragment>(R.id.chooseAvatarTemplateFragment)
        val free = app.await { styles.templates.indexOfFirst { !(it as AvatarStylesData).is_premium }.takeIf { it >= 0 } }
        val list = styles.binding.allItemsRecyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(free)!!.itemView.performClick()
        val fragment = app.await { (app.current() as? AvatarFragment)?.takeIf { it.view != null } }
        assertEquals((styles.templates[free] as AvatarStylesData).id, AppState.selectedIndex)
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
