/*
 * Deletes the stored record for AppState's camera file path. Paths containing .mp4 match a video
 * by its path; other paths match an image by its plain path, then by its watermark path. Nothing
 * happens when the path is null or nothing matches.
 */
package app.ui.actions

import app.locale.AppState
import com.gardevex.funswap.presentation.ui.fragments.ShowSavedImageFragment

suspend fun showSavedImageCoroutine(fragment: ShowSavedImageFragment) {
    val filePath = AppState.cameraFilePath ?: return
    val isVideo = filePath.contains(".mp4")
    if (isVideo) {
        fragment.viewModel
            .getVideos()
            .firstOrNull { it.videoPath == filePath }
            ?.let { fragment.viewModel.deleteVideo(it) }
    } else {
        val image = fragment.viewModel
            .getImages()
            .firstOrNull { it.imagePath == filePath }
        if (image != null) {
            fragment.viewModel.deleteImage(image)
            // Returning here means at most one image is deleted.
            return
        }
        // No match on the plain image path; look it up by the watermarked path instead
        fragment.viewModel
            .getImages()
            .firstOrNull { it.imageWatermark == filePath }
            ?.let { fragment.viewModel.deleteImage(it) }
    }
}
