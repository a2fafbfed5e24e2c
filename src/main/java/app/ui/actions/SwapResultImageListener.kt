/*
 * Glide listener for images on the swap result screen, where mode chooses the follow-up work once
 * an image is ready. Both callbacks return false, so Glide still updates the target itself,
 * whether the image loaded or the load failed.
 */
package app.ui.actions

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwapResultImageListener(
    private val fragment: SwapResultFragment,
    private val mode: Int

) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>,
        isFirstResource: Boolean
    ) = false

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable?>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Mode 2 starts a post task on the main dispatcher and a date loader on IO, each in a new
        // scope built with fragment.scope; the two run with no order between them. Modes 0 and 1
        // only set fragment.isLoaded, and any other mode runs SwapResultNotify on the main
        // dispatcher.
        when (mode) {
            2 -> {
                CoroutineScope(Dispatchers.Main + fragment.scope).launch {
                    SwapResultPostTask(fragment, null).invokeSuspend(Unit)
                }
                CoroutineScope(Dispatchers.IO + fragment.scope).launch {
                    SwapResultDateLoader(fragment).load()
                }
            }

            0 -> {
                fragment.isLoaded = true
            }

            1 -> {
                fragment.isLoaded = true
            }

            else -> {

                CoroutineScope(Dispatchers.Main + fragment.scope).launch {
                    SwapResultNotify(fragment, null).invokeSuspend(Unit)
                }

            }
        }
        return false
    }
}
