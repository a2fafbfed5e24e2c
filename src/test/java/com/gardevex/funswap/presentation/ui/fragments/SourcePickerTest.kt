package com.gardevex.funswap.presentation.ui.fragments

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import app.remote.StandInServerRule
import com.yalantis.ucrop.UCrop
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The source picker in the running app (a picked face for the single swap: SingleSwapFragmentTest); a camera photo is turned upright for the crop, and back returns to the swap. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SourcePickerTest {
    @get:Rule
    val rule = StandInServerRule()

    @Test
    fun aSidewaysCameraPhotoIsTurnedUprightForTheCrop() {
        val app = SwapScreens().start()
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Home's single swap → a template → the single swap's face button opens the source picker.
        app.home().binding!!.singleSwap.performClick()
        app.tapTemplate(0)
        app.await { (app.current() as? SingleSwapFragment)?.binding }.chooseFromGallery.performClick()
        val picker = app.await { (app.current() as? SourcePickerFragment)?.takeIf { it.binding != null } }

        // The gallery's first tile is the camera; it writes a 200 x 300 photo whose EXIF says "rotate 90°".
        app.await { (picker.binding!!.recyclerView as RecyclerView).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val camera = app.await { shadowOf(app.activity).nextStartedActivityForResult }
        val photo = picker.cameraPhotoFile!!
        photo.outputStream().use { Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(photo).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()) }.saveAttributes()
        shadowOf(app.activity).receiveResult(camera.intent, Activity.RESULT_OK, null)

        // The crop screen gets the photo turned upright.
        val crop = app.await { shadowOf(app.activity).nextStartedActivityForResult }
        val upright = BitmapFactory.decodeFile(crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)!!.path)
        assertEquals(300 to 200, upright.width to upright.height)
    }

    @Test
    fun theBackButtonReturnsToTheSwapThatOpenedThePicker() {
        val app = SwapScreens().start()
        app.home().binding!!.singleSwap.performClick()
        app.tapTemplate(0)
        app.await { (app.current() as? SingleSwapFragment)?.binding }.chooseFromGallery.performClick()
        app.await { (app.current() as? SourcePickerFragment)?.binding }.backButton.performClick()
        app.await { app.current() as? SingleSwapFragment }
    }
}
