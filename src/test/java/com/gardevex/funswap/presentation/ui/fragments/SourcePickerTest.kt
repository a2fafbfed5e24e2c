package com.gardevex.funswap.presentation.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.locale.AnalyticsClickHelper
import app.locale.AppState
import app.locale.ViewMode
import com.gardevex.funswap.R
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

/** The source picker in the running app: a picked picture is cropped, its face cut out and handed to the single swap. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SourcePickerTest {
    private val mode = AppState.swapMode

    @After
    fun reset() {
        AppState.swapMode = mode
        AppState.referrer = null
        AnalyticsClickHelper.lastClickTime = 0L // the clock restarts with each test
    }

    @Test
    fun aPickedFaceGoesToTheSingleSwap() {
        val app = SwapScreens().start()
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        AppState.swapMode = ViewMode.SINGLE
        app.navController.navigate(R.id.sourcePickerFragment)
        val picker = app.await { (app.current() as? SourcePickerFragment)?.takeIf { it.binding != null } }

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
}
