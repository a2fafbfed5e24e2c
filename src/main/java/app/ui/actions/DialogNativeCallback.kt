package app.ui.actions

import android.app.AlertDialog
import android.content.Context
import android.view.View
import app.ads.NativeAdCallback
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import com.google.android.gms.ads.nativead.NativeAd
import databinding.DialogResultInfoBinding

/**
 * SwapResultFragment's info dialog hearing about the discard-dialog native ad it asked for ([variant]
 * 0): a loaded ad fills the dialog while it shows (and is used up), a failure hides the ad slot.
 */
class DialogNativeCallback(
    private val binding: DialogResultInfoBinding,
    private val dialog: AlertDialog,
    private val context: Context,
    private val variant: Int,
) : NativeAdCallback {
    override fun onDiscardAdLoaded(ad: NativeAd?) {
        if (dialog.isShowing) {
            NativeAdPreloader.populate(ad, context, binding.d.nativeContainerMain, binding.d.admobNativeContainerMain, NativeAdStyle.NATIVE_7B, "")
            NativeAdPreloader.cachedNativeAd = null
        }
    }

    override fun onDiscardAdFailed(message: String?) {
        binding.d.nativeContainerMain.visibility = View.GONE
    }

    // The other preload slots are not this dialog's.
}
