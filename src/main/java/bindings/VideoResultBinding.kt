/*
 * Holds the video result screen's views as fields, including a nested button-bar binding. There is
 * no inflate or bind here, so whoever builds it passes every view to the constructor.
 */
package bindings

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding

/** View binding of video_result (VideoResultFragment): player, thumbnails, watermarks, save bar. */
class VideoResultBinding(
    private val rootView: ConstraintLayout,
    @JvmField val crossWatermark: ImageView,
    @JvmField val buttonBar: ButtonBarBinding,
    @JvmField val watermark: ImageView,
    @JvmField val durationText: TextView,
    @JvmField val actionButton: AppCompatButton,
    @JvmField val thumbnailBackground: ImageFilterView,
    @JvmField val play: ImageView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val thumbnailImage: ImageFilterView,
    @JvmField val playerView: PlayerView,
    @JvmField val adWatermark: ImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /**
     * topPager has no view of its own: it returns playerView, so both names reach the same
     * PlayerView object.
     */
    val topPager get() = playerView
}
