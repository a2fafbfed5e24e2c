/*
 * Performs one splash-video step on a SplashFragment, chosen by mode: starting playback, setting
 * the video source from a resource URI, loading saved startup state and hiding system bars,
 * replaying from the start with a completion listener, or finishing the splash. The steps that
 * touch the video read the binding with !!, so they must run while the view exists.
 */
package app.ui.actions

import android.net.Uri
import android.os.Build
import android.view.WindowInsets
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.callbacks.VideoCompletionListener
import app.locale.AppPreferences
import app.locale.AppState
import com.gardevex.funswap.presentation.ui.fragments.SplashFragment

class SplashVideoAction(
    private val fragment: SplashFragment,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> fragment.binding!!.videoView.start()
            1 -> {
                val context = fragment.context
                if (context != null) {
                    // Nothing is set when the fragment is detached and has no context.
                    val uri = Uri.parse("android.resource://" + context.packageName + "/2131951641")
                    fragment.binding!!.videoView.setVideoURI(uri)
                }
            }
            2 -> {
                AppState.splashShown = true
                val context = fragment.context
                val ratingStatus: Int? = if (context != null) {
                    AppPreferences.getPreferences(context).getInt("rating_status", 1)
                } else {
                    null
                }
                // A missing context yields null, which falls back to 1, the same default used for
                // an absent stored value.
                AppState.ratingStatus = ratingStatus ?: 1
                val context1 = fragment.context
                // The two cases differ here: without a context isFirstTime becomes false, while a
                // context with no stored value gives true.
                AppState.isFirstTime = if (context1 != null) {
                    AppPreferences.getPreferences(context1).getBoolean("firstTime", true)
                } else {
                    false
                }
                // Only API level 30 takes the insets-controller path. Every other level, older or
                // newer, adds a raw window flag instead.
                if (Build.VERSION.SDK_INT == 30) {
                    // Draw edge to edge and hide the system bars.
                    fragment.activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
                    val controller = fragment.activity?.window?.let {
                        WindowInsetsControllerCompat(it, fragment.activity?.window!!.decorView)
                    }
                    controller?.hide(WindowInsets.Type.systemBars())
                    controller?.systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                } else {
                    fragment.activity?.window?.addFlags(512)
                }
            }
            3 -> {
                fragment.binding!!.videoView.seekTo(0)
                fragment.binding!!.videoView.setOnCompletionListener(VideoCompletionListener(fragment, 1))
                fragment.binding!!.videoView.start()
            }
            else -> fragment.onSplashFinished()
        }
    }
}
