package app.ui2

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.locale.UiHelpers

/**
 * Does nothing without a host; otherwise it suspends until that host's lifecycle is destroyed.
 */
suspend fun DialogHostFragment.repeatOnLifecycle(event: Int, optionalId: Int?, info: Bundle) {
    val activityHost = UiHelpers.getFragmentHostOrNull(this) ?: return
    activityHost.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // runs each time the host reaches RESUMED and is cancelled when it leaves that state
        maybeShowCustomInterstitialAd(event, optionalId, info)
    }
}
