/*
 * Returns the captured VideoSwapFragment on every call. All three kind branches return that same
 * instance, so kind never changes the result.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment

class VideoSwapFragmentLambda(
    private val fragment: VideoSwapFragment,
    private val kind: Int
) : () -> VideoSwapFragment {
    override operator fun invoke(): VideoSwapFragment {
        when (kind) {
            0 -> {
                return fragment
            }

            1 -> {
                return fragment
            }

            else -> {
                return fragment
            }
        }
    }
}
