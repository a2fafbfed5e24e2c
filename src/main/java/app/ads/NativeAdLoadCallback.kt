package app.ads

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.presentation.ui.activities.MainActivity

/**
 * What a screen's native ad reports back to the screen ([NativeHelper.loadNativeAd]'s last argument):
 * logged as an event of the screen's activity, or only to the log under the screen's [kind].
 */
class NativeAdLoadCallback(private val kind: Int, private val activity: FragmentActivity? = null) : (String) -> Unit {
    constructor(activity: FragmentActivity, kind: Int) : this(kind, activity)

    override fun invoke(event: String) {
        (activity as? MainActivity)?.logEvent(event) ?: Log.d("NativeAdLoadCallback", "$kind: $event")
    }
}
