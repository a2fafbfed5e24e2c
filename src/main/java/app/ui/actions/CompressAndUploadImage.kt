package app.ui.actions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import app.locale.AppState
import app.ui.callbacks.ImageFactory
import kotlinx.coroutines.CoroutineScope
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads and compresses the picked image, then requests a storage URL for it.
 */
suspend fun compressAndUploadImage(
    activity: FragmentActivity,
    fragment: UploadTabFragment
) {
    // The storage check runs on the main thread before any work. Without a picked picture,
    // nothing is decoded or uploaded.
    withContext(Dispatchers.Main, MainStorageApiCheck(activity, null) as suspend CoroutineScope.() -> Unit)
    val path = AppState.deviceId ?: return
    val bitmapFile = try {
        val bitmap = BitmapFactory.decodeFile(path).let {
            // Scales so the longer side is 1024 and the aspect ratio is kept. For example,
            // 3000x2000 gives a ratio of 1.5 and a size of 1024x682.
            val ratio = it.width.toFloat() / it.height
            val (newWidth, newHeight) =
                if (it.width >= it.height) Pair(
                    1024, (1024 / ratio).toInt()
                )
                else Pair(
                    (1024 * ratio).toInt(), 1024
                )
            Bitmap.createScaledBitmap(it, newWidth, newHeight, true)
        }
        // The timestamped name keeps each compressed copy apart in the cache directory.
        val file = File(
            activity.cacheDir, "compressed_image_${System.currentTimeMillis()}.jpg"
        )
        file.createNewFile()
        // Compress and save the file
        FileOutputStream(file).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        file
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    bitmapFile?.let {
        fragment.storageUrlViewModel.value.getStorageURL(
            it,
            ImageFactory.create(null, "faceswap"),
            ImageFactory.create(null, "singleswap")
        )
    }
}
