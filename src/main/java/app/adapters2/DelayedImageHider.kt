/*
 * Waits one second without blocking the thread, then hides the holder's image view and logs that
 * it did.
 */
package app.adapters2

import android.util.Log
import app.locale.hide
import kotlinx.coroutines.delay

class DelayedImageHider(private val holder: VideoViewHolder) {
    suspend fun hideAfterDelay() {
        delay(1000)
        holder.binding.image.hide()
        Log.i("dev_testing", "setOnInfoListener: hide")
    }
}
