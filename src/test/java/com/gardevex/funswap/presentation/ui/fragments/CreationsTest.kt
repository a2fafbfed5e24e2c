package com.gardevex.funswap.presentation.ui.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.ViewModelProvider
import app.avatar.SwappedImage
import app.generation.MediaDbViewModel
import app.locale.AppState
import com.gardevex.funswap.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A saved image in the app's database is listed on the creations tab, opened in the saved viewer, shared and
 * deleted; the saved-image screen (where the result screens go after a save) loads it and goes home.
 */
@RunWith(RobolectricTestRunner::class)
class CreationsTest {
    private val app = SwapScreens()

    @After
    fun tearDown() {
        AppState.promoCode = null
        app.controller.close()
    }

    /** A red picture saved in the app's database, as the result screens save one. */
    private fun savedPicture(): Pair<MediaDbViewModel, File> {
        val media = ViewModelProvider(app.activity)[MediaDbViewModel::class.java]
        val picture = File(app.context.cacheDir, "creation.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        runBlocking { media.insertImages(SwappedImage(picture.path, picture.path, true, "today", true)) }
        return media to picture
    }

    @Test
    fun aSavedImageIsListedOpenedSharedAndDeleted() {
        app.start()
        val (media, picture) = savedPicture()

        val main = app.open<MainFragment>(R.id.mainFragment)
        main.binding!!.bottomNavigation.selectedItemId = R.id.creationsPage
        val creations = app.await {
            main.childFragmentManager.fragments.filterIsInstance<CreationsFragment>().firstOrNull()
                ?.takeIf { it.adapter.value.items == listOf(picture.path) }
        }
        val row = app.await { creations.binding!!.creationsRecyclerView.findViewHolderForAdapterPosition(0) }
        row.itemView.performClick()

        val viewer = app.await { (app.current() as? ShowSavedImageFragment)?.takeIf { it.binding?.imageView?.isShown == true } }
        assertEquals(picture.path, AppState.cameraFilePath)
        viewer.binding!!.shareButton.performClick()
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM))

        viewer.binding!!.deleteButton.performClick()
        app.await { runBlocking { media.getImages() }.takeIf { it.isEmpty() } }
    }

    @Test
    fun theSavedImageScreenLoadsTheSavedPictureAndGoesHome() {
        app.start()
        AppState.promoCode = savedPicture().second.path // the path the result screen leaves for it
        val saved = app.open<SavedImageFragment>(R.id.savedImageFragment)
        app.await { saved.binding.imageView.drawable as? BitmapDrawable }
        saved.binding.buttonBar.btnHome.performClick()
        app.await { app.navController.currentDestination!!.id.takeIf { it == R.id.mainFragment } }
    }
}
