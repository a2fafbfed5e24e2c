package app.crop

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.locale.AppPreferences
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * Opens uCrop on [imagePath] (kind 11: UploadTab's picked picture) with a free aspect ratio; the crop goes to
 * cacheDir/sample_cropped<n>.jpg and comes back through the fragment's crop launcher (UploadResultHandler 2).
 */
class CropLauncher(val activity: FragmentActivity, val imagePath: String, val fragment: UploadTabFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        AppPreferences.incrementCameraImageCount(activity)
        val count = AppPreferences.getPreferences(activity).getInt("camera_images", 0)
        val destination = Uri.fromFile(File(activity.cacheDir, "sample_cropped$count.jpg"))
        val crop = UCrop.of(Uri.fromFile(File(imagePath)), destination).withOptions(UCrop.Options()).withAspectRatio(0f, 0f)
        fragment.photoPickerLauncher.launch(crop.getIntent(activity))
    }
}
