package com.gardevex.funswap.presentation.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.locale.AppConstants
import app.locale.AppState
import app.remote.StandInServerRule
import app.ui.actions.UploadResultHandler
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/** The upload tab in the running app: a picked picture is copied, cropped and uploaded to the storage server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadTabTest {
    @get:Rule
    val server = StandInServerRule()

    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "not reached" }
            Thread.sleep(5)
        }
    }

    @Test
    fun aPickedPictureIsCopiedCroppedAndUploaded() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().apply { shadowOf(this).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        // The Ghibli card of the home screen opens the upload tab in this mode.
        AppState.isSubscribed = true
        AppConstants.uploadedImageUrl = ""
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.containerMain) as NavHostFragment
        host.navController.navigate(R.id.mainFragment)
        val tab = UploadTabFragment()
        waitFor { host.childFragmentManager.primaryNavigationFragment }.childFragmentManager.beginTransaction()
            .add(tab, "upload").commitNow()

        // The photo picker hands back a picture; the tab copies it and opens the crop screen.
        val picked = File(context.filesDir, "picked.jpg")
        picked.outputStream().use { Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.JPEG, 90, it) }
        UploadResultHandler(tab, 1).onActivityResult(Uri.fromFile(picked))
        val crop = waitFor { shadowOf(activity).nextStartedActivityForResult }
        val output = crop.intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")!!
        picked.copyTo(File(output.path!!), overwrite = true)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", output))

        // The copy is compressed and uploaded; the storage answer names where the server keeps it.
        val url = waitFor { AppConstants.uploadedImageUrl.takeIf { it.isNotEmpty() } }
        assertTrue(AppState.deviceId!!.startsWith(context.cacheDir.path))
        assertTrue(server.download(url).isNotEmpty())
    }
}
