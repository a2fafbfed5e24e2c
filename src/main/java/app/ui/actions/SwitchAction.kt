/*
 * Bundles an integer selector with two untyped values into a no-argument function, so one class
 * can carry many different UI callbacks. When called, it casts the two values to the types the
 * chosen branch expects and runs that branch's work. The branches launch an activity, fix and
 * store a camera photo, handle crop results for two fragments, toggle premium and lock indicators,
 * fill a splash native ad, set up a video player, set a title, re-enable a button and toggle
 * tooltips. Any selector not matched explicitly falls into the final tooltip branch for the video
 * swap screen.
 */
package app.ui.actions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SettingsFragment
import com.gardevex.funswap.presentation.ui.fragments.ShowSavedImageFragment
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment
import com.gardevex.funswap.presentation.ui.fragments.SourcePickerFragment
import com.gardevex.funswap.presentation.ui.fragments.SplashFragment
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment
import com.gardevex.funswap.presentation.uistates.GhibliGenerationUiState

import app.ads.LoadingDialogHelper
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import app.ads.PremiumState
import app.databinding.DialogMyFreeCreditsBinding as ProgressButtonBinding
import app.ui.actions.UploadTabAction2 as UploadActivityAction
import config.AdConfig
import app.ui2.DialogHostFragment
import app.locale.AppState
import app.locale.UiHelpers.hide
import app.locale.invokeSafely
import app.locale.UiHelpers.show
import app.ui.actions.SourcePickCoroutine as CroppedPhotoTask

import java.io.FileOutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs one of several UI callbacks, chosen by [kind], on the two captured values.
 */
class SwitchAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {

    /**
     * Fixes the selector at 7 and stores the activity first and the fragment second, the order
     * that branch 7 casts them in.
     */
    constructor(fragment: SourcePickerFragment, activity: FragmentActivity) : this(7, activity, fragment)

    /**
     * Every branch ends by returning Unit, either early or at the bottom. The casts assume the
     * values match the selector, so a mismatched pair throws ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (first as FragmentActivity).startActivity(second as Intent)
                return Unit
            }
            7 -> {
                val fragment = second as SourcePickerFragment
                // Without a captured camera file there is nothing to correct, so the call ends
                // here with no side effects.
                val photoFile = fragment.cameraPhotoFile ?: return Unit
                val bitmap = android.graphics.BitmapFactory.decodeFile(photoFile.absolutePath)
                // The orientation tag is read from the file on disk, not from the decoded bitmap.
                // An absent tag defaults to ORIENTATION_UNDEFINED and so falls to the 0f case
                // below.
                val exif = ExifInterface(photoFile)
                // Undo the rotation recorded in the photo's EXIF orientation
                val rotation = when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                    else -> 0f
                }
                // Example: ORIENTATION_ROTATE_90 gives 90f, and a 4000x3000 bitmap rotated by the
                // matrix comes out as 3000x4000, with filtering on. With 0f the decoded bitmap is
                // used as is, with no copy.
                val rotated = if (rotation != 0f) {
                    val matrix = android.graphics.Matrix().apply { postRotate(rotation) }
                    android.graphics.Bitmap.createBitmap(
                        bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                    )
                } else {
                    bitmap
                }
                val ctx = first as FragmentActivity
                // The name is fixed inside the app's files directory, so each camera capture
                // overwrites the previous corrected photo.
                val corrected = java.io.File(ctx.filesDir, "corrected_photo.jpg")
                FileOutputStream(corrected).use {
                    // Re-encodes at JPEG quality 100, so the upright orientation is now part of
                    // the pixels themselves.
                    rotated.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                // FileProvider resolves this authority, built from the package name, and throws
                // IllegalArgumentException if no matching provider or path is configured.
                val uri = FileProvider.getUriForFile(ctx, "${ctx.packageName}.fileprovider", corrected)
                // The content Uri is copied again through copyUriToFile, and the returned path
                // becomes the fragment's selected image before the follow-up step runs.
                fragment.selectedAlbum = DialogHostFragment.copyUriToFile(ctx, uri)
                // Only after selectedAlbum is set does this hand control to SourcePickerAction
                // with selector 1.
                invokeSafely(SourcePickerAction(fragment, 1))
            }


            // Handles the crop result for the source picker. Nothing happens unless the fragment
            // is attached to a MainActivity.
            5 -> {
                val fragment = first as SourcePickerFragment
                val activity = fragment.activity
                if (activity != null && activity is MainActivity) {
                    val result = second as ActivityResult
                    val resultCode = result.resultCode
                    val data = result.data
                    if (resultCode == Activity.RESULT_OK) {
                        // The output Uri extra is turned into a string and parsed back into a Uri
                        // before the image is copied to a local path.
                        val uri = Uri.parse(data!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri").toString())
                        val path = DialogHostFragment.copyUriToFile(activity, uri)
                        val message = fragment.getString(R.string.detecting_faces)
                        // The loading dialog appears first, then CroppedPhotoTask runs on the IO
                        // dispatcher with the fragment's exceptionHandler, so the cropped file is
                        // processed off the main thread.
                        LoadingDialogHelper.show(activity, message)
                        CoroutineScope(Dispatchers.IO + fragment.exceptionHandler).launch(
                            block = CroppedPhotoTask(path, activity, fragment)
                        )
                    } else if (resultCode == 96) {
                        // Result code 96 is the branch that reads the Error extra and reports its
                        // message in a toast. Any other non-OK code is ignored.
                        val error = data!!.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
                        Toast.makeText(activity, "Crop failed: " + error?.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // true hides the premium icon and lock animation and shows the stars. false does the
            // reverse.
            6 -> {
                val lockedState = first as Boolean
                val fragment = second as SourcePickerFragment
                val binding = fragment.binding!!
                if (lockedState) {
                    hide(binding.ivPremium)
                    hide(binding.lockAnimation)
                    show(binding.whiteStars)
                } else {
                    hide(binding.whiteStars)
                    show(binding.ivPremium)
                    show(binding.lockAnimation)
                }
            }


            // Fills the splash screen's native ad. Non-premium users see the ads notice, and
            // AdConfig.splashNativeAdType chooses the layout: 0 leaves the container alone, 1 uses
            // the compact height, 2 uses the tall height, and any other value hides it.
            8 -> {
                val fragment = first as SplashFragment
                val binding = fragment.binding!!
                if (!PremiumState.isPremium) {
                    show(binding.tvMayContainAds)
                    when (AdConfig.splashNativeAdType) {
                        0 -> Unit
                        1 -> {
                            val context = fragment.context
                            if (context != null) {
                                if (NativeAdPreloader.preloadedAd != null) {
                                    show(binding.nativeAdLayout.nativeContainerMain)
                                    val layoutParams = binding.nativeAdLayout.nativeContainerMain.layoutParams
                                    // In this compact case the dimension is read through second
                                    // cast to Context, while case 2 reads it from the fragment's
                                    // context.
                                    layoutParams.height = (second as Context).resources.getDimensionPixelSize(R.dimen.native_container_height_compact)
                                    binding.nativeAdLayout.nativeContainerMain.layoutParams = layoutParams
                                    NativeAdPreloader.populateNativeAd(
                                        NativeAdPreloader.preloadedAd,
                                        context,
                                        binding.nativeAdLayout.nativeContainerMain,
                                        binding.nativeAdLayout.admobNativeContainerMain,
                                        NativeAdStyle.NATIVE_7B,
                                        "homeAd"
                                    )
                                    // Clearing the preloaded ad after populating consumes it, so
                                    // the same ad is not placed twice. The progress bar then gives
                                    // way to the continue button, and the flag records that an ad
                                    // was shown.
                                    NativeAdPreloader.preloadedAd = null
                                    hide(binding.progressBar)
                                    show(binding.btnContinue)
                                    fragment.isNativeAdShown = true
                                } else {
                                    // With no preloaded ad the container is hidden and the
                                    // progress bar and continue button are left unchanged.
                                    hide(binding.nativeAdLayout.nativeContainerMain)
                                }
                            }
                        }
                        2 -> {
                            val context = fragment.context
                            if (context != null) {
                                if (NativeAdPreloader.preloadedAd != null) {
                                    show(binding.nativeAdLayout.nativeContainerMain)
                                    val layoutParams = binding.nativeAdLayout.nativeContainerMain.layoutParams
                                    layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.native_container_height_tall)
                                    binding.nativeAdLayout.nativeContainerMain.layoutParams = layoutParams
                                    NativeAdPreloader.populateNativeAd(
                                        NativeAdPreloader.preloadedAd,
                                        context,
                                        binding.nativeAdLayout.nativeContainerMain,
                                        binding.nativeAdLayout.admobNativeContainerMain,
                                        NativeAdStyle.NATIVE_7B,
                                        "homeAd"
                                    )
                                    NativeAdPreloader.preloadedAd = null
                                    hide(binding.progressBar)
                                    show(binding.btnContinue)
                                    fragment.isNativeAdShown = true
                                } else {
                                    hide(binding.nativeAdLayout.nativeContainerMain)
                                }
                            }
                        }
                        else -> hide(binding.nativeAdLayout.nativeContainerMain)
                    }
                } else {
                    // Premium users get the notice set to INVISIBLE, which keeps its layout space,
                    // and no ad container.
                    binding.tvMayContainAds.visibility = View.INVISIBLE
                    hide(binding.nativeAdLayout.nativeContainerMain)
                }
            }
            // The player is attached to the view every time, but media is loaded only when
            // AppState.cameraFilePath is set.
            2 -> {
                val fragment = first as ShowSavedImageFragment
                val binding = fragment.binding!!
                val player = second as ExoPlayer
                binding.playerView.setPlayer(player)
                val path = AppState.cameraFilePath
                if (path != null) {
                    player.setMediaItem(MediaItem.fromUri(path))
                    player.playWhenReady = fragment.playWhenReady
                    // Restores the window index and position saved on the fragment, so playback
                    // resumes where it stopped.
                    player.seekTo(fragment.currentWindowIndex, fragment.playbackPosition)
                    player.repeatMode = Player.REPEAT_MODE_OFF
                    player.addListener(fragment.playerListener)
                    player.prepare()
                    // Set after prepare, this overrides the restored playWhenReady value, so the
                    // player always starts paused.
                    player.playWhenReady = false
                }
            }
            // Sets the title text to second, cast to String.
            3 -> {
                val fragment = first as ShowSavedImageFragment
                fragment.binding!!.titleText.text = second as String
            }
            // Differs from kind 6: when locked, the premium icon stays visible but is disabled.
            9 -> {
                val lockedState = first as Boolean
                val fragment = second as UploadTabFragment
                val binding = fragment.binding!!
                if (lockedState) {
                    hide(binding.lockAnimation)
                    binding.ivPremium.isEnabled = false
                    show(binding.ivPremium)
                    show(binding.whiteStars)
                } else {
                    hide(binding.whiteStars)
                    show(binding.ivPremium)
                    show(binding.lockAnimation)
                }
            }

            // Handles the crop result for the upload tab. Missing result data or a detached
            // fragment ends the call early in either result-code branch.
            10 -> {
                Log.i("checkTAG", "startCrop: 7")
                val result = first as ActivityResult
                val resultCode = result.resultCode
                val fragment = second as UploadTabFragment
                val data = result.data
                if (resultCode == Activity.RESULT_OK) {
                    Log.i("checkTAG", "startCrop: 8")
                    data ?: return Unit
                    val croppedUri = data.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                    val activity = fragment.activity ?: return Unit
                    if (activity is MainActivity) {
                        // The copied crop path is stored in AppState.deviceId, and only when the
                        // activity is a MainActivity.
                        AppState.deviceId = DialogHostFragment.copyUriToFile(activity, Uri.parse(croppedUri.toString()))
                    }
                    when {
                        AppState.isSubscribed -> {
                            AppState.isRatingDialogShown = false
                            if (PremiumState.isPremium) invokeSafely(UploadActivityAction(activity, fragment, 0))
                            else invokeSafely(UploadTabAction(fragment, 2))
                        }
                        AppState.isLoadDialogShown -> {
                            AppState.isRatingDialogShown = false
                            // Both of the first two paths reset isRatingDialogShown before moving
                            // on.
                            DialogHostFragment.navigateTo(fragment, null, R.id.action_uploadFurnitureTab_to_furnitureItemsListFragment, 5)
                        }
                        activity is MainActivity -> invokeSafely(UploadActivityAction(fragment, activity, 1))
                    }
                } else if (resultCode == 96) {
                    Log.i("checkTAG", "startCrop: 9")
                    data ?: return Unit
                    val error = data.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
                    val context = fragment.activity
                    if (context != null && context is MainActivity) {
                        // The message is the localized prefix joined with the error's message. A
                        // missing error gives the text "null".
                        Toast.makeText(context, context.getString(R.string.crop_failed_f) + error?.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Reports a failed generation: it logs a fixed event name and then the error's own
            // message, shows a toast, and passes control to MainActivity.sharedInstance. It acts
            // only while the fragment is attached to a MainActivity.
            12 -> {
                val fragment = first as UploadTabFragment
                val context = fragment.activity
                if (context != null && context is MainActivity) {
                    context.logSessionEvent("ghibli_api_call_failed")
                    context.logSessionEvent((second as GhibliGenerationUiState.Error).message)
                    Toast.makeText(context, context.getString(R.string.swap_failed_message), Toast.LENGTH_SHORT).show()
                    MainActivity.sharedInstance.handleGenerationFailure()
                }
            }

            11 -> {
                // The check on isShowing means a dismissed dialog's views are left untouched. Only
                // a visible dialog gets its progress bar hidden and its button re-enabled.
                if ((first as Dialog).isShowing) {
                    val binding = second as ProgressButtonBinding
                    hide(binding.progressBar)
                    binding.buttonLayout.isEnabled = true
                }
            }



            // true hides the premium card and false shows it.
            1 -> {
                val adsEnabled = first as Boolean
                val fragment = second as SettingsFragment
                if (adsEnabled) {
                    val binding = fragment.binding!!
                    hide(binding.premiumCardView)
                } else {
                    val binding = fragment.binding!!
                    show(binding.premiumCardView)
                }
            }
            // The tooltip is shown only when the list is empty. Example: a list of one item hides
            // both tooltip views.
            4 -> {
                val isEmpty = (first as List<*>).isEmpty()
                val fragment = second as SingleSwapFragment
                val binding = fragment.binding!!
                if (!isEmpty) {
                    hide(binding.tvTooltip)
                    hide(binding.ivTooltip)
                } else {
                    show(binding.tvTooltip)
                    show(binding.ivTooltip)
                }
            }
            else -> {
                // Same rule as kind 4, but for the video swap screen. Every selector not matched
                // above ends up here.
                val isEmpty = (first as List<*>).isEmpty()
                val fragment = second as VideoSwapFragment
                val binding = fragment.binding!!
                if (!isEmpty) {
                    hide(binding.tvTooltip)
                    hide(binding.ivTooltip)
                } else {
                    show(binding.tvTooltip)
                    show(binding.ivTooltip)
                }
            }
        }
        return Unit
    }
}
