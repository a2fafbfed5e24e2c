package callbacks

import app.ads.PremiumState
import app.config.AdConfig2
import app.locale.AppState
import app.locale.UiHelpers
import app.ui2.BackPressCallback
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.AgingVideoFragment

/**
 * AgingVideoFragment's setup steps, [kind] picks one: 2 the back callback, 0 the back button,
 * 3 the watch-ad prompt by premium state, 1 the native ad container (hidden when native ads are off).
 */
class FragmentCallback(private val fragment: AgingVideoFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding ?: return
        when (kind) {
            2 -> {
                val callback = BackPressCallback(0, fragment)
                fragment.loadingDialog = callback
                fragment.activity?.onBackPressedDispatcher?.addCallback(callback)
            }
            0 -> binding.iconImage.setOnClickListener { fragment.navigateBack() }
            3 -> if (PremiumState.isPremium) UiHelpers.hide(binding.actionImage) else UiHelpers.show(binding.actionImage)
            else -> if (!AdConfig2.nativeAdEnabled) UiHelpers.hide(binding.nativeAdBinding.nativeContainerMain)
        }
    }
}

/** The aging preview's source: the picture the user picked. */
suspend fun MainActivity.loadPreview(): String? = AppState.imagePath
