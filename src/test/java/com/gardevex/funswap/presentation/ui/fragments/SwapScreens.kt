package com.gardevex.funswap.presentation.ui.fragments

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import java.io.ByteArrayInputStream
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The running app for the swap screens' tests: MainActivity past its splash (Continue pressed), on Wi-Fi, and waits on the main looper. */
class SwapScreens {
    val context: Context = ApplicationProvider.getApplicationContext()
    lateinit var controller: ActivityController<MainActivity>
    val activity get() = controller.get()
    val navController get() = activity.navController!!

    fun start(): SwapScreens {
        app.locale.AnalyticsClickHelper.lastClickTime = 0L // the clock restarts with each test, this app static does not
        app.locale.AppState.resultLoaded = false // a result screen an earlier test left open (its picture loaded late) set it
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

    /** A picture of the server's store written to a file, as the source picker leaves a cropped face. */
    fun pictureFile(bytes: ByteArray, name: String) = File(context.cacheDir, name).apply { writeBytes(bytes) }

    companion object {
        fun decode(bytes: ByteArray): BufferedImage = ImageIO.read(ByteArrayInputStream(bytes))

        /** Whether two pixels look alike (JPEG re-encoding moves values a little). */
        fun alike(a: Int, b: Int) = (0..16 step 8).all { Math.abs((a shr it and 255) - (b shr it and 255)) <= 16 }

        /** How many pixels of a 4-pixel grid over x0..x1 × y0..y1 differ between two pictures. */
        fun changed(a: BufferedImage, b: BufferedImage, x0: Int, x1: Int, y0: Int, y1: Int) =
            (x0..x1 step 4).sumOf { x -> (y0..y1 step 4).count { y -> !alike(a.getRGB(x, y), b.getRGB(x, y)) } }
    }
}
