/*
 * A Glide request listener for the video result screen that starts follow-up work when an image
 * load finishes. Kind 0 runs VideoResultTask3Coroutine on success and VideoResultTask5Coroutine on
 * failure, and every other kind runs tasks 4 and 6. Each callback launches on the main dispatcher
 * combined with f.job.
 */
package app.ui.actions

import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class VideoResultGlideListener(private val f: VideoResultFragment, private val kind: Int) : RequestListener<Drawable?> {
    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        when (kind) {
            0 -> { Log.i("checkTAG", "onResourceReady: glide image ready")
                CoroutineScope(Dispatchers.Main + f.job).launch {
                    // The task is given this scope and a continuation that ignores its completion,
                    // so no result comes back to the listener.
                    VideoResultTask3Coroutine(f, null).invoke(this, Continuation<Any?>(coroutineContext) {})
                }
            }
            else -> { Log.i("checkTAG", "onResourceReady: glide image ready")
                CoroutineScope(Dispatchers.Main + f.job).launch {
                    VideoResultTask4Coroutine(f, null).invoke(this, Continuation<Any?>(coroutineContext) {})
                }
            }
        }
        // Returning false lets Glide go on to put the drawable into the target as usual.
        return false
    }
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> { Log.i("checkTAG", "onLoadFailed: glide image failed")
                CoroutineScope(Dispatchers.Main + f.job).launch {
                    VideoResultTask5Coroutine(f, null).invoke(this, Continuation<Any?>(coroutineContext) {})
                }
            }
            else -> { Log.i("checkTAG", "onLoadFailed: glide image failed")
                CoroutineScope(Dispatchers.Main + f.job).launch {
                    VideoResultTask6Coroutine(f, null).invoke(this, Continuation<Any?>(coroutineContext) {})
                }
            }
        }
        // Returning false keeps Glide's default failure handling, such as showing the error
        // drawable if one is set.
        return false
    }
}
