/*
 * Runs one upload tab step chosen by mode. Mode 0 shows a loading dialog, then requests storage
 * access. Mode 1 starts a pending upload on the IO dispatcher. Mode 2 fixes the EXIF rotation of a
 * camera photo and passes on a copy. Every other mode binds the fragment as MainActivity's host.
 * The secondary constructor only swaps the argument order. Modes 2 and above cast the activity to
 * MainActivity and throw for any other activity.
 */
package app.ui.actions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.gardevex.funswap.R
import app.ads.LoadingDialogHelper
import app.ui2.DialogHostFragment
import app.locale.AppState
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Actions of the upload tab screen, selected by [mode].
 */
internal class UploadTabAction2(
    private val activity: FragmentActivity,
    private val fragment: UploadTabFragment,
    private val mode: Int
) : () -> Unit {

    constructor(fragment: UploadTabFragment, activity: FragmentActivity, mode: Int) : this(
        activity,
        fragment, mode
    )

    override fun invoke() {

        when (mode) {
            0 -> {
                val loadingMessage = fragment.getString(R.string.processing_upload)
                LoadingDialogHelper.showLoadingDialog(activity, loadingMessage)

                fragment.requestStorageAccess(ReflectionLookupAction(5))
            }

            1 -> {
                // Without a pending upload, nothing happens, not even the dialog.
                if (fragment.pendingUpload != null) {
                    val loadingMessage2 = fragment.getString(R.string.processing_upload)
                    LoadingDialogHelper.showLoadingDialog(activity, loadingMessage2)
                    val owner = UiHelpers.lifecycleOwnerOrNull(fragment)
                    // The upload coroutine only starts when UiHelpers returns a lifecycle owner
                    // for the fragment.
                    if (owner != null) {
                        // The context adds Dispatchers.IO to the fragment's coroutineScope, so
                        // uploadTarget runs off the main thread.
                        owner.lifecycleScope.launch(
                            Dispatchers.IO + fragment.coroutineScope
                        ) {
                            uploadTarget(activity, fragment)
                        }
                    }
                }
            }

            2 -> {
                val photoFile = fragment.cameraFile
                // Nothing happens when no camera file is set.
                photoFile?.let { file ->

                    val originalBitmap = BitmapFactory.decodeFile(file.absolutePath)

                    val exif = ExifInterface(file.absolutePath)
                    val orientation: Int = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED
                    )

                    // Only the three plain rotation tags give an angle. Mirrored, undefined and
                    // normal orientations give 0, so the bitmap stays as it is. For example,
                    // ORIENTATION_ROTATE_90 rotates the image 90 degrees clockwise, which swaps
                    // its width and height.
                    val degrees: Int = when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270
                        else -> 0
                    }

                    val rotatedBitmap = if (degrees != 0) {
                        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
                        // The final true turns on filtering when the rotated copy is drawn.
                        Bitmap.createBitmap(
                            originalBitmap,
                            0,
                            0,
                            originalBitmap.width,
                            originalBitmap.height,
                            matrix,
                            true
                        )
                    } else {
                        originalBitmap
                    }

                    val mainActivity = activity as MainActivity
                    // The file name is fixed, so each capture overwrites the last corrected photo.
                    // It is written as JPEG at quality 100.
                    val correctedFile = File(mainActivity.filesDir, "corrected_photo.jpg")
                    correctedFile.outputStream().use { out ->
                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    }
                    // getUriForFile throws unless a FileProvider with the authority
                    // <package>.fileprovider covers filesDir.
                    val photoUri: Uri = FileProvider.getUriForFile(
                        activity,
                        "${mainActivity.packageName}.fileprovider",
                        correctedFile
                    )

                    // The result of copying the content URI is stored in AppState.deviceId before
                    // UploadTabAction with 6 continues the flow.
                    AppState.deviceId =
                        DialogHostFragment.copyUriToFile(activity, photoUri)

                    UiHelpers.invokeSafely(UploadTabAction(fragment, 6))
                }
            }

            // Mode 3 and every other mode do the same binding.
            3 -> {
                (activity as MainActivity).bindHostFragment(fragment)
            }

            else -> {
                (activity as MainActivity).bindHostFragment(fragment)
            }
        }
    }
}
