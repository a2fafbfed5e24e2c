package app.ui.actions

import android.view.View
import app.databinding.LayoutOnboardingBinding

/** Onboarding view steps by [kind]: 0 shows the native-ad slot with its loading text while an ad loads, 2 advances the pager one page. */
class NativeAdVisibility(private val binding: LayoutOnboardingBinding, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> binding.adContainer.run {
                nativeContainerMain.visibility = View.VISIBLE
                loadingAd.visibility = View.VISIBLE
                admobNativeContainerMain.removeAllViews()
            }
            else -> binding.pager.currentItem = binding.pager.currentItem + 1
        }
    }
}
