/*
 * SourcePickerFragment's image flow runs through here. Mode 0 registers the camera launcher whose
 * result reaches PhotoPickerResultListener mode 0, and mode 3 opens the image-only picker. After a
 * pick, the listener stores selectedImagePath and calls mode 1 to crop it.
 */
package app.ui.actions

import com.gardevex.funswap.R
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BackPressCallback
import contracts.ResultContract
import app.locale.AppPreferences
import app.ui2.DialogHostFragment
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SourcePickerFragment
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Actions of SourcePickerFragment, chosen by mode.
class SourcePickerAction(private val fragment: SourcePickerFragment, private val mode: Int) : () -> Unit {

    override fun invoke() {
        val b = fragment
        when (mode) {
            // registerForActivityResult must run before the fragment is started, or AndroidX
            // throws IllegalStateException.
            0 -> b.takePictureLauncher = b.registerForActivityResult(ResultContract(4), PhotoPickerResultListener(b, 0))
            1 -> {
                val activity = b.activity
                // A host other than MainActivity does nothing, and no toast is shown.
                if (activity is MainActivity) {
                    val imagePath = b.selectedImagePath
                    if (imagePath != null) {
                        AppPreferences.init(activity)
                        // The stored count, 0 if absent, names the crop output: 3 gives
                        // sample_cropped3.jpg in the cache directory, and an unchanged count
                        // reuses the same name.
                        val cameraImages = AppPreferences.getPreferences(activity).getInt("camera_images", 0)
                        val sourceUri = Uri.fromFile(File(imagePath))
                        val destinationUri = Uri.fromFile(File(activity.cacheDir, "sample_cropped" + cameraImages + ".jpg"))
                        // Free cropping: an aspect ratio of 0 x 0 sets no ratio.
                        val crop = UCrop.of(sourceUri, destinationUri)
                            .withOptions(UCrop.Options())
                            .withAspectRatio(0f, 0f)
                        b.cropLauncher.launch(crop.getIntent(activity))
                    } else {
                        Toast.makeText(activity, b.getString(R.string.no_image_selected), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            2 -> {
                // sourceItems!! throws if the list is still null.
                b.albumAdapter.setData(
                    b.sourceItems!!
                )
                (b.binding!!.recyclerView as RecyclerView).adapter = b.albumAdapter
            }
            3 -> b.pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            4 -> DialogHostFragment.retryLoadPrice(b)
            5 -> {
                val callback = BackPressCallback(16, b)
                // Added without a lifecycle owner, the callback stays registered until removed, so
                // the fragment keeps it in backPressCallback.
                b.backPressCallback = callback
                b.activity?.onBackPressedDispatcher?.addCallback(callback)
            }
            else -> {
                // This scope is not tied to the fragment, so processImage is not cancelled along
                // with it, and the log below does not wait for processImage.
                CoroutineScope(Dispatchers.Main).launch {
                    b.processImage()
                }
                Log.i("checkFace", "FaceDetection: Source Face not detected!")
            }
        }
    }
}
