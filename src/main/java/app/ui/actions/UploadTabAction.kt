/*
 * Runs one upload-tab task when invoked, chosen by the action code fixed at construction. The
 * tasks cover picking a gallery image, showing the free-credits bottom sheet, registering the
 * camera launcher, cropping, starting an update coroutine and navigating to the paywall or home.
 * Several codes only pass work on through UiHelpers.runAction, including code 4, which reruns code
 * 0. Code 7 and the default branch do the same thing.
 */
package app.ui.actions

import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment
import app.ads.hideLoadingDialog
import app.crop.CropLauncher
import app.databinding.DialogMyFreeCreditsBinding
import app.locale.AppState
import app.locale.DebouncedClickListener
import app.locale.UiHelpers
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.ui2.DialogHostFragment
import app.ui2.FragmentAction
import com.google.android.material.bottomsheet.BottomSheetDialog
import contracts.ResultContract
import app.ui.actions.UploadTabAction2 as ConfigurableRunnable
import app.ui.actions.SwitchAction as DialogDismissTask
import app.ui.actions.UploadTabCallback as DialogAction
import app.ui.actions.UploadResultHandler as UploadResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadTabAction(private val fragment: UploadTabFragment, private val action: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                // The request limits the system picker to images only, and the result arrives
                // through whatever callback galleryLauncher2 was registered with.
                val mimeType = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)

                fragment.galleryLauncher2.launch(mimeType)
            }

            1 -> {
                if (fragment.activity is MainActivity) {
                    // This branch only hands the fragment and activity to UploadTabAction2 with
                    // code 2 through runAction.
                    UiHelpers.runAction(
                        ConfigurableRunnable(
                            fragment,
                            fragment.activity as MainActivity,
                            2
                        )
                    )
                }
            }

            2 -> {
                if (fragment.activity is MainActivity) {
                    val dialogLayout =
                        DialogMyFreeCreditsBinding.inflate(
                            LayoutInflater.from(
                                fragment.activity as MainActivity
                            )
                        )
                    val dialog =
                        BottomSheetDialog(
                            fragment.activity as MainActivity
                        )
                    // The sheet is shown before the event is logged and before the buttons are
                    // wired, so a very fast tap could reach a button whose listener is not set
                    // yet.
                    dialog.setContentView(dialogLayout.root)
                    dialog.show()

                    if (AppState.isSubscribed) {
                        (fragment.activity as MainActivity)
                            .logSessionEvent("ghibli_generate_dialog_appear")
                    }

                    // The watch-ad button starts disabled. The same dialog and binding are then
                    // passed to requestStorageAccess inside a SwitchAction with code 11.
                    dialogLayout.btnWatchAd.isEnabled = false
                    fragment.requestStorageAccess(
                        DialogDismissTask(
                            11,
                            dialog, dialogLayout
                        )
                    )
                    // The avatar image is loaded only when AppState.deviceId is non-null.
                    // Otherwise the view keeps its layout default, and the empty-avatar drawable
                    // is used for both placeholder and error.
                    if (AppState.deviceId != null)
                        Glide.with(fragment.activity as MainActivity)
                            .load(AppState.deviceId)
                            .placeholder(R.drawable.empty_avatar_image)
                            .error(R.drawable.empty_avatar_image)
                            .into(dialogLayout.ivDialogImage)

                    // The two buttons use debounce values of 500L and 1000L. Their
                    // UploadTabCallback instances differ only in argument order, which selects
                    // different constructors.
                    dialogLayout.btnBuyPremium.setOnClickListener(
                        DebouncedClickListener(
                            500L,
                            fragment.activity as MainActivity,
                            "ghibli_generate_dialog_premium_click",
                            DialogAction(
                                dialog,
                                fragment
                            )
                        )
                    )

                    dialogLayout.btnWatchAd.setOnClickListener(
                        DebouncedClickListener(
                            1000L,
                            fragment.activity as MainActivity,
                            "ghibli_generate_dialog_watch_ad_click",
                            DialogAction(
                                fragment,
                                dialog
                            )
                        )
                    )
                }
            }

            3 -> {
                // Only asks DialogHostFragment to refresh billing for this fragment.
                DialogHostFragment.requestBillingRefresh(fragment)
            }

            4 -> {
                UiHelpers.runAction(UploadTabAction(fragment, 0))
            }

            5 -> {
                // registerForActivityResult must be called before the fragment reaches STARTED, so
                // this code has to run early in the fragment's lifecycle or Android throws
                // IllegalStateException.
                fragment.cameraLauncher3 =
                    fragment.registerForActivityResult(
                        ResultContract(4),
                        UploadResultCallback(fragment, 0)
                    )
            }

            6 -> {
                if (fragment.activity is MainActivity) {
                    // AppState.deviceId is used as the image to crop. When it is null, the user
                    // gets the generic error toast and no crop starts.
                    val imageUri = AppState.deviceId
                    Log.i("checkTAG", "startCrop: $imageUri")
                    if (imageUri != null) {
                        // CropLauncher gets code 11 and runs through runAction.
                        UiHelpers.runAction(
                            CropLauncher(
                                fragment.activity as MainActivity,
                                imageUri,
                                fragment,
                                11,
                            )
                        )
                    } else {
                        Toast.makeText(
                            (fragment.activity as MainActivity),
                            fragment.getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            7 -> {
                // The coroutine is launched only while the fragment has a view lifecycle owner, so
                // lifecycleScope cancels it when that lifecycle is destroyed. The log line below
                // runs either way.
                val owner = UiHelpers.viewLifecycleOwnerOrNull(fragment)
                if (owner != null) {
                    owner.lifecycleScope.launch(Dispatchers.Main + fragment.coroutineScope,
                        block = UploadTabUpdateContinuation(fragment, null) as suspend CoroutineScope.() -> Unit)
                }
                Log.i("checkFace", "FaceDetection: Source Face not detected!")
            }

            8 -> {
                // Dispatchers.Main queues this block instead of running it inline, so the
                // navigation below is requested before the loading dialog is hidden.
                CoroutineScope(Dispatchers.Main).launch {
                    hideLoadingDialog()
                }

                // Navigates to the paywall with a null first destination argument and code 4.
                DialogHostFragment.navigateTo(
                    fragment,
                    null,
                    R.id.paywallFragment,
                    4
                )
            }

            9 -> {
                // Navigates home only while a pendingRequest exists, and otherwise does nothing.
                if (fragment.pendingRequest != null) {
                    DialogHostFragment.navigateTo(
                        fragment,
                        R.id.homeFragment,
                        R.id.action1UploadTabToHomeCreatingTransition,
                        4
                    )
                }
            }

            10 -> {
                // As in code 8, hiding the dialog is queued on Main and runs after FragmentAction
                // with code 0 is handed to runAction.
                CoroutineScope(Dispatchers.Main).launch {
                    hideLoadingDialog()
                }

                UiHelpers.runAction(FragmentAction(fragment, 0))
            }

            else -> {
                // Same as code 7, so an unknown action code still launches the update coroutine
                // and logs the missing-face message.
                val owner = UiHelpers.viewLifecycleOwnerOrNull(fragment)
                if (owner != null) {
                    owner.lifecycleScope.launch(Dispatchers.Main + fragment.coroutineScope,
                        block = UploadTabUpdateContinuation(fragment, null) as suspend CoroutineScope.() -> Unit)
                }
                Log.i("checkFace", "FaceDetection: Source Face not detected!")
            }
        }
    }
}
