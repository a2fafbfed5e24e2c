/*
 * A zero-argument function object that runs one of several actions on the swap result screen,
 * selected by the index given at construction. It reads and changes the fragment's binding views
 * and fields, and the global flags in AppState, PremiumState and AdConfig2, at the moment invoke
 * is called. Index 0 removes the watermark. Indices 1 to 3 dismiss a dialog, and index 4
 * re-enables controls after a delay. Index 5 saves, 6 shares a captured image, 7 starts a new
 * image, and any other index resets the screen after an error. Case 6 reads the _watermarkRemoved
 * flag that case 0 sets.
 */
package app.ui.actions

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.InterstitialAdManager as InMobiInterstitialLoader
import app.ads.InterstitialAdManager
import app.ads.PremiumState
import app.config.AdConfig2
import app.generation.NavigationViewModel
import app.locale.AppPreferences
import app.locale.AppState
import app.locale.hide
import app.locale.show
import app.ui2.DialogHostFragment
import app.wrap.BitmapUtils
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SwapResultLambda(
    val activity: FragmentActivity,
    val fragment: SwapResultFragment,
    val index: Int
) : Function0<Unit> {

    /**
     * Takes the fragment first and otherwise builds the same object, so either argument order can
     * be used.
     */
    constructor(fragment: SwapResultFragment, activity: FragmentActivity, index: Int) :
            this(activity, fragment, index)

    override fun invoke(): Unit {
        when (index) {
            0 -> {

                // Both mode 1 and mode 2 show an interstitial with an empty completion callback.
                // Any other mode shows no ad. The watermark below is removed in every mode,
                // without waiting for the ad.
                when (AdConfig2.interstitialMode) {
                    1 -> {
                        InMobiInterstitialLoader.showInterstitial(activity, AdConfig2.interstitialAdUnitId) {
                        }
                    }

                    2 -> {
                        InterstitialAdManager.showInterstitial(activity, AdConfig2.interstitialAdUnitId, { })
                    }
                }

                // The relabel happens only while the save button reads the "done" string. On any
                // other label the button and the share button are left as they are, and only the
                // watermark views are hidden.
                if (fragment.binding.buttonBar.btnSave.text == fragment.getString(R.string.done)) {
                    fragment.binding.buttonBar.btnShare.hide()
                    fragment.binding.buttonBar.btnSave.text =
                        fragment.getString(R.string.remove_watermark)
                    fragment.binding.buttonBar.btnSave.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    fragment.binding.buttonBar.btnSave.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_rewardpd,
                        0,
                        R.drawable.ic_arrowrd,
                        0
                    )
                }
                // Case 6 reads this flag after sharing to decide whether the watermark overlays
                // come back.
                fragment._watermarkRemoved = true
                fragment.binding.watermark.hide()
                fragment.binding.crossWatermark.hide()
                fragment.binding.adWatermark.hide()
            }

            1 -> {
                // Cases 1, 2 and 3 are identical. Each passes the saved-image navigation action
                // and container to hideDialog, then shows a "processing" toast.
                DialogHostFragment.hideDialog(fragment, R.id.action_swapResultFragment_to_savedImageFragment, R.id.container_1, 4)
                Toast.makeText(activity, fragment.getString(R.string.processing), Toast.LENGTH_SHORT)
                    .show()
            }

            2 -> {
                DialogHostFragment.hideDialog(fragment, R.id.action_swapResultFragment_to_savedImageFragment, R.id.container_1, 4)
                Toast.makeText(activity, fragment.getString(R.string.processing), Toast.LENGTH_SHORT)
                    .show()
            }


            3 -> {
                DialogHostFragment.hideDialog(fragment, R.id.action_swapResultFragment_to_savedImageFragment, R.id.container_1, 4)
                Toast.makeText(activity, fragment.getString(R.string.processing), Toast.LENGTH_SHORT)
                    .show()
            }

            4 -> {
                // This runs in the fragment's view lifecycleScope, so if the view is destroyed
                // during the 1500 ms wait, the coroutine is cancelled and the views are never
                // touched.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    delay(1500)
                    // After the wait, the flip control is shown and retry is enabled again, so the
                    // user can act on the finished result.
                    fragment.binding.flipImage.show()
                    fragment.binding.btnRetry.isEnabled = true
                    Toast.makeText(activity, fragment.getString(R.string.processing_complete), Toast.LENGTH_SHORT).show()
                }
            }

            5 -> {

                // The analytics event name is chosen in order of precedence. The subscribed flag
                // wins even when the tutorial flag is also set. Next comes the tutorial flag, and
                // otherwise the generic save event.
                if (AppState.isSubscribed) {
                    (activity as MainActivity).logSessionEvent("ghibli_save_click")
                }else{
                    if(AppState.isTutorialShown) {
                        (activity as MainActivity).logSessionEvent("avatar_save_click")
                    }else{
                        (activity as MainActivity).logSessionEvent("save_click")
                    }
                }

                // Premium users skip all gating and save directly.
                if (!PremiumState.isPremium) {
                    // With storageMode 1, vibration is enabled first, then storageAction decides.
                    // A value of 1 always saves. A value of 0 saves only when swapCount is
                    // non-zero, and otherwise shows the rate-us dialog and clears isSwapping
                    // without saving. Any other storageAction value does nothing.
                    if (AdConfig2.storageMode == 1) {
                        AppPreferences.setVibrationEnabled(activity, true)
                        when (AdConfig2.storageAction) {
                            1 -> fragment.saveImage()
                            0 -> {
                                if (fragment.swapCount == 0) {
                                    AppPreferences.refreshSettings(activity)
                                    fragment.showRateUsDialog(activity)
                                    AppState.isSwapping = false
                                } else {
                                    fragment.saveImage()
                                }
                            }
                        }
                    } else {
                        // Below Android Q the write permission is needed before saving
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            if (fragment.hasLegacyWritePermission()) {
                                fragment.saveImage()
                            } else {
                                fragment.requestWritePermission()
                            }
                        } else {
                            fragment.saveImage()
                        }
                    }
                }else {
                    fragment.saveImage()
                }

            }

            6 -> {
                // The flip control and the cross and ad watermarks are hidden before the capture,
                // so they are left out of the bitmap. The main watermark view is not hidden here,
                // so it appears in the image unless case 0 already hid it.
                fragment.binding.flipImage.hide()
                fragment.binding.crossWatermark.hide()
                fragment.binding.adWatermark.hide()
                val bitmap = BitmapUtils.captureView(fragment.binding.imageConstraint)
                // The current time in milliseconds goes into the file name, so each share writes a
                // new file in the app's Documents folder.
                val nowdate = Calendar.getInstance().timeInMillis
                val fileName = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/FunSwapResult-" + nowdate + ".jpeg"
                val file = File(fileName)
                // use closes the stream even if compress throws. JPEG quality 100 is the highest
                // setting.
                FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                }
                val context: Context = activity as MainActivity
                // FileProvider needs this authority, package name plus ".fileprovider", to match a
                // provider declared for the app. Otherwise getUriForFile throws.
                val photoURI = FileProvider.getUriForFile(
                    activity,
                    context.packageName + ".fileprovider",
                    file
                )

                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/*"
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)// May be needed to access the URI directly.
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
                shareIntent.putExtra(Intent.EXTRA_TEXT,"${fragment.getString(R.string.message)} ${fragment.getString(R.string.download)} https://play.google.com/store/apps/details?id=${context.packageName}")
                // startActivity returns as soon as the chooser is launched, so the overlays below
                // are restored at once, not after sharing finishes.
                activity.startActivity(Intent.createChooser(shareIntent,fragment.requireActivity().getString(R.string.share_your_picture)))
                // The cross watermark returns unless case 0 removed the watermark. The ad
                // watermark returns only for non-premium users.
                if(!fragment._watermarkRemoved) {
                    fragment.binding.crossWatermark.show()
                    if (!PremiumState.isPremium) {
                        fragment.binding.adWatermark.show()
                    }
                }
                fragment.binding.flipImage.show()
            }

            7 -> {
                if (!PremiumState.isPremium) {
                    // 🔸 Non-premium user


                    if (AppState.isSubscribed || AppState.isTutorialShown ) {
                        if (fragment.navigation.pendingId == R.id.action_galleryFragment) {
                            fragment.navigation.navController?.let { fragment.navigation.setupNavigation(it) }
                        }
                    } else {
                        if (!AppState.isRatingDialogShown) {
                            // component1 takes the first element of each result. Credits are
                            // checked for both the camera key and the gallery key.
                            val useCount =
                                AppPreferences.checkFaceSwapLimit(activity, AdConfig2.cameraKey, false).component1()
                            val useCountt =
                                AppPreferences.checkFaceSwapLimit(activity, AdConfig2.galleryKey, true).component1()
                            // The user counts as out of credits only when both checks return
                            // false. Then a toast is shown and nothing navigates.
                            if (!useCount && !useCountt) {
                                Toast.makeText(activity, fragment.getString(R.string.out_of_credits), Toast.LENGTH_SHORT).show()
                            } else {
                                if (AppState.isSubscribed) {
                                    (activity as MainActivity).logSessionEvent("ghibli_new_image_click")
                                }else {
                                    if(AppState.isTutorialShown) {
                                        (activity as MainActivity).logSessionEvent("avatar_new_image_click")
                                    }else {
                                        (activity as MainActivity).logSessionEvent("swap_new_face")
                                    }
                                }
                                if (fragment.navigation.pendingId == R.id.action_galleryFragment) {
                                    fragment.navigation.navController?.let { fragment.navigation.setupNavigation(it) }
                                }
                            }
                        } else {
                            // Once the rating dialog has been shown, a non-premium user goes to
                            // mainFragment2 with isUploading set, whatever the pending destination
                            // is.
                            AppState.isUploading = true
                            NavigationViewModel.emitNavigationEvent(fragment.navigation, R.id.mainFragment2)
                        }
                    }
                } else {
                    // 🔹 Premium user
                    if (AppState.isSubscribed) {
                        (activity as MainActivity).logSessionEvent("ghibli_new_image_click")
                    }else {
                        if(AppState.isTutorialShown) {
                            (activity as MainActivity).logSessionEvent("avatar_new_image_click")
                        }else {
                            (activity as MainActivity).logSessionEvent("swap_new_face")
                        }
                    }
                    // Unlike the non-premium path, a premium user goes to mainFragment2 only when
                    // the pending destination is the gallery action. Otherwise the navigation
                    // setup runs only for that same pending destination.
                    if (AppState.isRatingDialogShown) {
                        if (fragment.navigation.pendingId == R.id.action_galleryFragment) {
                            AppState.isUploading = true
                            NavigationViewModel.emitNavigationEvent(fragment.navigation, R.id.mainFragment2)
                        }
                    } else {
                        if (fragment.navigation.pendingId == R.id.action_galleryFragment) {
                            fragment.navigation.navController?.let { fragment.navigation.setupNavigation(it) }
                        }
                    }
                }
            }

            else -> {
                // Any index outside 0 to 7 resets the result state, then re-enables save and retry
                // so the user can try again, and shows an error toast.
                fragment.resetResultState()
                fragment.binding.flipImage.show()
                fragment.binding.buttonBar.btnSave.isEnabled = true
                fragment.binding.btnRetry.isEnabled = true
                Toast.makeText(
                    activity,
                    fragment.getString(R.string.something_wentwrong_try_again),
                    Toast.LENGTH_SHORT,
                ).show()

                return
            }

        }

    }

}
