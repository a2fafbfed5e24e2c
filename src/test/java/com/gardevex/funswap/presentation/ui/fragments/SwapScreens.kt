package com.gardevex.funswap.presentation.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.yalantis.ucrop.UCropActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.awt.image.BufferedImage
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The running app for the swap screens' tests: MainActivity past its splash (Continue pressed), on Wi-Fi, and waits on the main looper. */
class SwapScreens {
    val context: Context = ApplicationProvider.getApplicationContext()
    lateinit var controller: ActivityController<MainActivity>
    val activity get() = controller.get()
    val navController get() = activity.navController!!

    /** Starts the app; on a [freshInstall] without the preferences an earlier app stored (its open count, its swap counts). */
    fun start(freshInstall: Boolean = true): SwapScreens {
        app.locale.AnalyticsClickHelper.lastClickTime = 0L // the clock restarts with each test, this app static does not
        app.locale.AppState.resultLoaded = false // a result screen an earlier test left open (its picture loaded late) set it
        app.locale.AppState.swapResultUrl = null // a new process holds no template an earlier test's single swap showed
        app.locale.AppState.pendingUploads.clear() // nor the creations list an earlier test's creations tab loaded
        if (freshInstall) app.locale.AppPreferences.getPrefs(context).edit().clear().commit()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().apply { shadowOf(this).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The splash fills its bar, then waits for "Continue".
        val splash = await { current() as SplashFragment? }
        await { splash.binding?.btnContinue?.takeIf { it.isShown } }!!.performClick()
        await { activity.navController?.currentDestination?.id?.takeIf { it != R.id.splashFragment } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the next tap comes past the clicks' debounce
        return this
    }

    /** Opens [destination] and returns its fragment once its view exists. */
    fun <T : Fragment> open(destination: Int): T {
        navController.navigate(destination)
        @Suppress("UNCHECKED_CAST")
        val className = (navController.graph.findNode(destination) as FragmentNavigator.Destination).className
        return await { current()?.takeIf { it.javaClass.name == className && it.view != null } as T? }
    }

    /** Home, the main screen's first tab. */
    fun home(): HomeFragment {
        val main = current() as? MainFragment ?: open<MainFragment>(R.id.mainFragment)
        return await { (main.currentFrag as HomeFragment).takeIf { it.binding != null } }
    }

    /** Taps template [index] of ChooseTemplate's first row; its thumbnail's faces decide the swap screen that opens. */
    fun tapTemplate(index: Int) {
        val choose = await { (current() as? ChooseTemplateFragment)?.binding }
        val row = await { choose.templatesRecyclerView.findViewHolderForAdapterPosition(0) }
        val items = row.itemView.findViewById<RecyclerView>(R.id.itemsRecyclerView)
        await { items.findViewHolderForAdapterPosition(index) }.itemView.performClick()
    }

    /** Home's "single swap" → ChooseTemplate → template 101 (one face) → the single swap; its face button → a red face picked. */
    fun openWithTemplateAndFace(): SingleSwapFragment {
        home().binding!!.singleSwap.performClick()
        tapTemplate(0)
        val single = await { (current() as? SingleSwapFragment)?.takeIf { it.binding != null } }
        single.binding!!.chooseFromGallery.performClick()
        pickFace(Color.RED)
        return await { (current() as? SingleSwapFragment)?.takeIf { it !== single && it.binding != null } }
    }

    /** The saved screen once it shows the saved picture (a bitmap, not the failure drawable); its home button, back to the main screen (returned). */
    fun savedPictureThenHome(): MainFragment {
        val saved = await { current() as? SavedImageFragment }
        await { saved.binding.imageView.drawable as? BitmapDrawable }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the clicks' debounce
        saved.binding.buttonBar.btnHome.performClick()
        return await { current() as? MainFragment }
    }

    /** The 30 % offer a save opened: its cross, then the missed-offer sheet's continue. */
    fun leaveThe30PercentOffer() {
        val offer = await { (current() as? Premium30Fragment)?.takeIf { it.view != null } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the clicks' debounce
        offer.requireView().findViewById<View>(R.id.crossBtnLayout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.offerSheetContinue).performClick()
    }

    /** A premium user's save of the picture [result] shows, once recorded: the saved screen shows it, then the main screen's creations tab lists it. */
    fun saveShownAndListed(result: SwapResultFragment) {
        val url = result.resultUrl!!
        await { runBlocking { result.viewModel.getImagesByPath(url) } }
        result.binding.actionBar.btnSave.performClick()
        val main = savedPictureThenHome()
        main.binding!!.bottomNavigation.selectedItemId = R.id.creationsPage
        await { main.childFragmentManager.fragments.filterIsInstance<CreationsFragment>().firstOrNull()?.adapter?.value?.items?.takeIf { url in it } }
    }

    private var picks = 0

    /** Hands [jpeg] to the photo picker just opened, then the crop screen's result back, as Android does. */
    fun pickPhoto(jpeg: ByteArray) {
        picks++
        val picker = await { shadowOf(activity).nextStartedActivityForResult }
        val picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/$picks")
        shadowOf(context.contentResolver).registerInputStream(picked, jpeg.inputStream())
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        val crop = await { shadowOf(activity).nextStartedActivityForResult }
        val cropScreen = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).create().get()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropScreen).resultCode, shadowOf(cropScreen).resultIntent)
    }

    /** On the source picker: "choose from your photos", a photo of one face of [color]. */
    fun pickFace(color: Int) {
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        await { (current() as? SourcePickerFragment)?.binding }.settingsText.performClick()
        pickPhoto(photo(color))
    }

    fun current(): Fragment? {
        val host = activity.supportFragmentManager.fragments.firstOrNull { it is NavHostFragment } ?: return null
        return host.childFragmentManager.primaryNavigationFragment
    }

    /** Runs the main looper (and the clock) until [probe] gives a value. */
    fun <T> await(timeoutMs: Long = 30_000, probe: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    companion object {
        /** A photo with a face of each of [colors] side by side: solid blocks, as the face detector's stand-in finds faces. */
        fun photo(vararg colors: Int): ByteArray = ByteArrayOutputStream().also { out ->
            Bitmap.createBitmap(120 * colors.size + 120, 240, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.WHITE)
                colors.forEachIndexed { i, c -> Canvas(this).drawRect(90f + 120 * i, 90f, 150f + 120 * i, 150f, Paint().apply { color = c }) }
            }.compress(Bitmap.CompressFormat.JPEG, 95, out)
        }.toByteArray()

        fun decode(bytes: ByteArray): BufferedImage = ImageIO.read(ByteArrayInputStream(bytes))

        /** Whether two pixels look alike (JPEG re-encoding moves values a little). */
        fun alike(a: Int, b: Int) = (0..16 step 8).all { Math.abs((a shr it and 255) - (b shr it and 255)) <= 16 }

        /** How many pixels of a 4-pixel grid over x0..x1 × y0..y1 differ between two pictures. */
        fun changed(a: BufferedImage, b: BufferedImage, x0: Int, x1: Int, y0: Int, y1: Int) =
            (x0..x1 step 4).sumOf { x -> (y0..y1 step 4).count { y -> !alike(a.getRGB(x, y), b.getRGB(x, y)) } }
    }
}
