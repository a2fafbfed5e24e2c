/*
 * Runs one of several AI-enhancer screen actions chosen by mode. Mode 0 builds a free-aspect UCrop
 * request for the image at AppState.imagePath and hands it to SwitchCallbackHolder; mode 2 runs
 * mode 0 again through UiHelpers.invokeSafely; mode 1 registers a back-press callback; the higher
 * modes navigate to recent images or show the premium dialog. Every branch runs inside
 * fragment.run, so bare names such as activity, getString, backPressCallback and
 * navigationViewModel resolve on the fragment.
 */
package app.ui.actions

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.generation.NavigationViewModel
import app.locale.AppPreferences
import app.locale.AppState
import app.locale.UiHelpers
import app.ui.callbacks.SwitchCallback as SwitchCallbackHolder
import com.yalantis.ucrop.UCrop
import app.ui2.BackPressCallback
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment
import java.io.File

/**
 * Implements a plain () -> Unit, so it can be passed to UiHelpers.invokeSafely. The mode is fixed
 * when the object is constructed.
 */
class AiEnhancerAction(
    val fragment: AiEnhancerFragment,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        fragment.run {
            when (mode) {
                0 -> {
                // Nothing happens unless the fragment is attached to a MainActivity. If no image
                // path is set, the error toast is shown instead.
                fragment.activity?.let { activity ->
                    if (activity is MainActivity) {
                        val file = AppState.imagePath
                        if (file != null) {
                            AppPreferences.incrementCameraImageCount(activity)
                            // The count is read back after the increment and becomes part of the
                            // crop target's name. For example, if it reads 5, the cropped output
                            // goes to cacheDir/sample_cropped5.jpg.
                            val num: Int =
                                AppPreferences.getPrefs(activity).getInt("camera_images", 0)
                            val uri: Uri =
                                Uri.fromFile(File(file))
                            val uri_crop: Uri =
                                Uri.fromFile(
                                    File(
                                        activity.cacheDir,
                                        "sample_cropped${num}" + ".jpg"
                                    )
                                )
                            val options = Bundle()
                            val final_value = UCrop.of(uri, uri_crop)
                            final_value.withOptions(UCrop.Options())
                            // Both ratios are set to 0.
                            final_value.withAspectRatio(0f, 0f)

                            UiHelpers.invokeSafely(
                                SwitchCallbackHolder(
                                    fragment,
                                    final_value,
                                    activity,
                                    3
                                )
                            )
                        } else
                            Toast.makeText(
                                activity,
                                getString(R.string.something_went_wrong),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                    }
                }
            }

            1 -> {
                val callback = BackPressCallback(1, fragment)
                backPressCallback = callback
                // The callback is added without a lifecycle owner, so it stays registered until it
                // is removed, and backPressCallback keeps the reference to it. If the fragment is
                // detached, activity is null and nothing is registered.
                activity?.onBackPressedDispatcher
                    ?.addCallback(callback)
            }

            2 -> {
                UiHelpers.invokeSafely(
                    AiEnhancerAction(
                        fragment,
                        0
                    )
                )
            }

            3 -> {
                // The flag is set before navigating. The else branch goes to the same destination
                // but leaves the flag as it was.
                AppState.isUploading = true
                NavigationViewModel.navigate(navigationViewModel.value, R.id.recentImagesFragment)
            }

            4 -> {
                fragment.showPremiumDialog()
            }

            else -> {
                NavigationViewModel.navigate(navigationViewModel.value, R.id.recentImagesFragment)
            }
            }
        }
    }
}
