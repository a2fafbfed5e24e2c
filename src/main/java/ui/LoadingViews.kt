package ui

import android.graphics.drawable.Animatable
import androidx.core.widget.ContentLoadingProgressBar

/** The loading indicators shown while the home ad loads; the merged ad holder hides (and stops) each one that is set. */
object LoadingViews {
    @JvmField var loader: ContentLoadingProgressBar? = null
    @JvmField var handle: Animatable? = null
    @JvmField var extraLoader: ContentLoadingProgressBar? = null
}
