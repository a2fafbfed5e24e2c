/*
 * Wraps the given frame URL in a new SwappedVideo and hands it to the video view model for
 * insertion.
 */
package app.ui.actions

import app.avatar.SwappedVideo
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment

suspend fun saveVideoResult(fragment: VideoResultFragment, frameUrl: String) {
    fragment.videoViewModel.insertVideos(
        SwappedVideo(frameUrl)
    )
}
