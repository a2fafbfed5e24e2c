/*
 * Loads the image at AppState.errorMessage twice with Glide. The first request goes into
 * resultImage with a SwapResultImageListener using code 2, and the second, passed through
 * ContextProvider.configure with true, goes into backgroundImage. Both show the placeholder while
 * loading and on error.
 */
package app.ui.actions

import com.gardevex.funswap.R
import androidx.fragment.app.FragmentActivity
import imaging.GlideUtils as ContextProvider
import app.locale.AppState
import com.bumptech.glide.Glide
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment

class SwapResultImageLoader(
    private val activity: FragmentActivity,
    private val fragment: SwapResultFragment,
) {
    fun load() {
        Glide.with(activity)
            .load(AppState.errorMessage)
            .addListener(SwapResultImageListener(fragment, 2))
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder).into(fragment.binding!!.resultImage)

        ContextProvider.configure(
            Glide.with(activity)
                .load(AppState.errorMessage)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder), true
        ).into(fragment.binding!!.backgroundImage)

        // Glide loads asynchronously, so this flag is set once the requests are queued, not when
        // the images finish loading.
        fragment.imageLoaded = true
    }
}
