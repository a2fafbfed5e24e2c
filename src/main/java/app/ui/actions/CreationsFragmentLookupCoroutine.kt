package app.ui.actions

import app.locale.AppState
import com.gardevex.funswap.presentation.ui.fragments.CreationsFragment

class CreationsFragmentLookupCoroutine(private val f: CreationsFragment) {
    suspend operator fun invoke() {
        // Nothing is deleted when no path is set.
        val file: String? = AppState.cameraFilePath

        if (file != null) {
            if (file.endsWith(".mp4")) {
                // If no stored video has this path, return ends the coroutine without deleting
                // anything.
                f.getViewModel().deleteVideos(f.getViewModel().getVideos().find { it.videoPath == file } ?: return)
            } else {
                // 1. Check if it matches an Original Image Path
                val foundImage = f.getViewModel().getImages().find { it.imagePath == file }

                // The original path is matched first. The watermark path is tried only when no
                // original matches, so at most one row is deleted.
                if (foundImage != null) {
                    // It was the Original, delete the whole row
                    f.getViewModel().deleteImages(foundImage)
                } else {
                    // 2. If it matches a Watermark Path, delete the ROW
                    val rowMatch = f.getViewModel().getImages().find { it.imageWatermark == file }

                    if (rowMatch != null) {
                        f.getViewModel().deleteImages(rowMatch)
                    }
                }
            }
        }
    }
}
