/*
 * Suspends for one second, then hides the image view of the given binding.
 */
package app.ui.actions

import app.locale.hide
import app.databinding.OnboardingVideoBinding as DialogBinding
import kotlinx.coroutines.delay

class HideImageAfterDelay(private val holder: DialogBinding) {
    suspend fun run() {
        delay(1000)
        holder.image.hide()
    }
}
