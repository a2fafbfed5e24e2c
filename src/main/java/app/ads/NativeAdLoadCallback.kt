package app.ads

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd

/**
 * What a screen's native ad reports back ([NativeHelper.loadNativeAd]'s last argument): the ad shown,
 * or none, logged under the screen's [kind].
 */
class NativeAdLoadCallback(private val kind: Int) : (NativeAd?) -> Unit {
    override fun invoke(ad: NativeAd?) {
        Log.d("NativeAdLoadCallback", "screen $kind: " + if (ad != null) "native ad shown" else "no native ad")
    }
}
