package com.gardevex.funswap.presentation.ui.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Waits in src/test/pending until MainActivity and AvatarFragment are in the build. The face-slot rule:
 * choosing a filled slot marks it, clears every other slot's mark and makes its picture the chosen one.
 */
@RunWith(RobolectricTestRunner::class)
class AvatarFaceSlotTest {
    @Test
    fun choosingASlotClearsTheOtherSlotsMarks() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.containerMain) as NavHostFragment
        host.navController.navigate(R.id.avatarFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as AvatarFragment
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
