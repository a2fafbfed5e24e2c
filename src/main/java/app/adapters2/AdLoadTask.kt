package app.adapters2

import ads.nativead.NativeAdBinding
import android.view.View

/**
 * Runs before a list row's home ad is requested: shows the container and its loading label over an
 * emptied ad frame. The codes (0 and 1 for the first row, 4 and 5 for others) all do the same.
 */
class AdLoadTask(private val owner: NativeAdHolder, private val code: Int) : () -> Unit {
    override fun invoke() {
        val binding = owner.binding.extra as NativeAdBinding
        binding.nativeContainerMain.visibility = View.VISIBLE
        binding.loadingAd.visibility = View.VISIBLE
        binding.admobNativeContainerMain.removeAllViews()
    }
}
