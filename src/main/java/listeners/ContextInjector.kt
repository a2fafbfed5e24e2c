package listeners

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.gardevex.funswap.presentation.ui.activities.Hilt_MainActivity

/** Hilt's context-available hook of the generated activity base (kind 0): injects the activity once. */
class ContextInjector(private val target: Any, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        val activity = target as Hilt_MainActivity
        if (!activity.injected) {
            activity.injected = true
            // MainActivity has no injected fields: building its component is the whole injection.
            activity.provide()
        }
    }
}
