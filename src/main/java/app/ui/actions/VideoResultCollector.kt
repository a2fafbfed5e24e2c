/*
 * Wraps the given text in a SwappedVideo and suspends while the fragment's video view model
 * inserts it.
 */
package app.ui.actions

import app.avatar.SwappedVideo
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment

class VideoResultCollector(
    private val fragment: VideoResultFragment,
    private val text: String
) {
    suspend fun run() {
        fragment.videoViewModel.insertVideos(SwappedVideo(text))
    }
}
