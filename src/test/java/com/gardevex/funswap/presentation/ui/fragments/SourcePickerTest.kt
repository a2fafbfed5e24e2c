package com.gardevex.funswap.presentation.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import app.locale.AppState
import app.locale.ViewMode
import com.gardevex.funswap.R
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The source picker in the running app: a picked picture is cropped, its face cut out and handed to the single swap; a camera photo is turned upright for the crop. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SourcePickerTest {
    private val mode = AppState.swapMode

    @After
    fun reset() {
        AppState.swapMode = mode
        AppState.referrer = null
    }

    @Test
    fun aPickedFaceGoesToTheSingleSwap() {
        val app = SwapScreens().start()
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        AppState.swapMode = ViewMode.SINGLE
        val picker = app.open<SourcePickerFragment>(R.id.sourcePickerFragment)

        // "Choose from your photos" opens the photo picker; it hands back a picture with one face (a solid block).
        picker.binding!!.settingsText.performClick()
        val request = app.await { shadowOf(app.activity).nextStartedActivityForResult }
        val picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/9")
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
            .apply { eraseColor(Color.WHITE); for (x in 90 until 150) for (y in 90 until 150) setPixel(x, y, Color.RED) }
            .compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
        shadowOf(app.context.contentResolver).registerInputStream(picked, jpeg.inputStream())
        shadowOf(app.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))

        // The copy goes to the crop screen; the cropped picture's face is cut out and the single swap opens.
        val crop = app.await { shadowOf(app.activity).nextStartedActivityForResult }
        val cropScreen = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).create().get()
        shadowOf(app.activity).receiveResult(crop.intent, shadowOf(cropScreen).resultCode, shadowOf(cropScreen).resultIntent)
        app.await { app.navController.currentDestination?.id?.takeIf { it == R.id.singleSwapFragment } }
        val face = File(AppState.referrer!!)
        assertEquals(true, face.length() > 0)
    }

    @Test
    fun aSidewaysCameraPhotoIsTurnedUprightForTheCrop() {
        val app = SwapScreens().start()
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val picker = app.open<SourcePickerFragment>(R.id.sourcePickerFragment)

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
}
