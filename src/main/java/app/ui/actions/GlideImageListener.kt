package app.ui.actions

import android.graphics.drawable.Drawable
import app.image.DataSource
import app.image.ImageListener
import app.image.ImageTarget
import app.image.Resource
import app.locale.invokeSafely
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment
import app.ui2.DialogHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Image load listener for the swap fragments: once the resource is ready it runs a
 * SingleSwap UI action or launches the VideoSwap coroutine, depending on [kind].
 */
class GlideImageListener(
    private val fragment: DialogHostFragment,
    private val kind: Int,
) : ImageListener {

    /**
     * The cast of fragment depends on kind. Kinds 0 and 1 need a SingleSwapFragment and map to UI
     * actions 6 and 7; any other kind needs a VideoSwapFragment. A mismatch throws
     * ClassCastException.
     */
    override fun onResourceReady(resource: Drawable, model: Any, target: ImageTarget, dataSource: DataSource) {
        when (kind) {
            0 -> invokeSafely(SingleSwapUiAction(fragment as SingleSwapFragment, 6))
            1 -> invokeSafely(SingleSwapUiAction(fragment as SingleSwapFragment, 7))
            else -> {
                val f = fragment as VideoSwapFragment
                // The reset runs in a standalone main scope that uses the fragment's exception
                // handler.
                CoroutineScope(Dispatchers.Main + f.exceptionHandler).launch {
                    VideoSwapResetCoroutine(f).run()
                }
            }
        }
    }

    /**
     * Clearing a load needs no cleanup here.
     */
    override fun onLoadCleared(resource: Resource?, target: ImageTarget) = Unit
}
