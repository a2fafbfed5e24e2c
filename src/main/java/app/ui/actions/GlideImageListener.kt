package app.ui.actions

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener as ImageListener
import com.bumptech.glide.request.target.Target as ImageTarget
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
) : ImageListener<Drawable> {

    /**
     * The cast of fragment depends on kind. Kinds 0 and 1 need a SingleSwapFragment and map to UI
     * actions 6 and 7; any other kind needs a VideoSwapFragment. A mismatch throws
     * ClassCastException.
     */
    override fun onResourceReady(resource: Drawable, model: Any, target: ImageTarget<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> invokeSafely(SingleSwapClickHandler(fragment as SingleSwapFragment, 6))
            1 -> invokeSafely(SingleSwapClickHandler(fragment as SingleSwapFragment, 7))
            else -> {
                val f = fragment as VideoSwapFragment
                // The reset runs in a standalone main scope that uses the fragment's exception
                // handler.
                CoroutineScope(Dispatchers.Main + f.exceptionHandler).launch {
                    VideoSwapResetCoroutine(f, null).invokeSuspend(Unit)
                }
            }
        }
        return false
    }

    /**
     * A failed load is left to Glide (placeholder and error drawable).
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: ImageTarget<Drawable>, isFirstResource: Boolean) = false
}
