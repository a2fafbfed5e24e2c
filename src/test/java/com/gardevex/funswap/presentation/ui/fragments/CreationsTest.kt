package com.gardevex.funswap.presentation.ui.fragments

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.ads.PremiumState
import app.locale.AppState
import app.remote.StandInServerRule
import com.funsol.iap.billing.FunSolBillingHelper
import com.gardevex.funswap.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Two swaps saved by a premium user, as a user makes them (upload tab picture, a face from the photos, swap, save),
 * go to the gallery and are listed on the creations tab; one opens in the saved viewer with its picture, is shared and deleted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreationsTest {
    @get:Rule
    val server = StandInServerRule()
    private val app = SwapScreens()

    /** FileProvider keeps the folders of the test that used it first (each test has its own); forgotten before and after. */
    private fun forgetSharedFolders() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    @Before
    fun forgetEarlierTests() {
        forgetSharedFolders()
    }

    @After
    fun tearDown() {
        forgetSharedFolders()
        FunSolBillingHelper.clearPurchasesForTest()
        app.activity.getSharedPreferences("VTK_PREFS", 0).edit().clear().commit()
        PremiumState.restore(app.activity)
        app.controller.close()
    }

    /** Main screen → upload tab → a picture → the single swap → a face from the photos → swap → save → home. */
    private fun saveASwap() {
        val main = app.await { app.current() as? MainFragment }
        main.binding!!.bottomNavigation.selectedItemId = R.id.uploadTab
        val tab = app.await { main.childFragmentManager.fragments.firstOrNull { it is UploadTabFragment && it.isResumed } as UploadTabFragment? }
        tab.binding!!.tvChooseFromApp.performClick()
        app.pickPhoto(SwapScreens.photo(Color.BLUE))
        // Once the picture is on the storage server (the progress bar gone), a face is chosen from the photos.
        app.await { (app.current() as? SingleSwapFragment)?.binding?.takeIf { !it.progressBar.isShown } }.chooseFromGallery.performClick()
        app.await { app.current() as? SourcePickerFragment }.binding!!.settingsText.performClick()
        app.pickPhoto(SwapScreens.photo(Color.RED))
        app.await { (app.current() as? SingleSwapFragment)?.binding?.btnSwapFace?.takeIf { it.isEnabled } }.performClick()
        val result = app.await { app.current() as? SwapResultFragment }
        app.await { AppState.errorMessage?.let { runBlocking { result.viewModel.getImagesByPath(it) } } } // recorded once shown
        result.binding.actionBar.btnSave.performClick()
        app.savedPictureThenHome()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the next tap comes past the clicks' debounce
    }

    @Test
    fun twoSavedSwapsAreListedOpenedSharedAndDeleted() {
        app.start()
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        FunSolBillingHelper.recordPurchaseForTest("weekly") // the paywall the splash opened leaves for the main screen
        saveASwap()
        saveASwap()
        // Each save also went to the phone's gallery.
        val gallery = shadowOf(app.context.contentResolver).insertStatements.filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertEquals(listOf("image/jpeg", "image/jpeg"), gallery.map { it.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE) })
        assertEquals(listOf("DCIM/FaceSwap", "DCIM/FaceSwap"), gallery.map { it.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH) })

        val home = app.await { app.current() as? MainFragment }
        home.binding!!.bottomNavigation.selectedItemId = R.id.creationsPage
        val creations = app.await {
            home.childFragmentManager.fragments.filterIsInstance<CreationsFragment>().firstOrNull()?.takeIf { it.adapter.value.items.size == 2 }
        }
        val media = creations.getViewModel()
        val row = app.await { creations.binding!!.creationsRecyclerView.findViewHolderForAdapterPosition(0) }
        row.itemView.performClick()

        val viewer = app.await { (app.current() as? ShowSavedImageFragment)?.takeIf { it.binding?.imageView?.drawable is BitmapDrawable } }
        viewer.binding!!.shareButton.performClick()
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        assertTrue(app.context.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.readBytes().isNotEmpty())

        viewer.binding!!.deleteButton.performClick()
        app.await { runBlocking { media.getImages() }.takeIf { it.size == 1 } }
    }
}
