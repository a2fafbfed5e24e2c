/*
 * Declares ten pairs of callbacks, one loaded and one failed method for each named native-ad
 * placement, so an implementer must supply all twenty. A load passes the NativeAd and a failure
 * passes only a message string.
 */
package ads

import com.google.android.gms.ads.nativead.NativeAd

/** The per-placement native-ad callbacks of the merged ad holder (TaggedHolder): a loaded ad or the failure message of each placement. */
interface NativeAdCallbacks {
    /**
     * Both the ad and the message are nullable, so an implementer has to check for null before
     * showing or logging anything.
     */
    fun onDetailNativeLoaded(view: NativeAd?)
    fun onDetailNativeFailed(adError: String?)
    fun onListNativeLoaded(view: NativeAd?)
    fun onListNativeFailed(adError: String?)
    fun onOverlayNativeLoaded(view: NativeAd?)
    fun onOverlayNativeFailed(adError: String?)
    fun onFeedNativeLoaded(inputBuffer: NativeAd?)
    fun onFeedNativeFailed(view: String?)
    fun onTopNativeLoaded(view: NativeAd?)
    fun onTopNativeFailed(adError: String?)
    fun onHomeNativeLoaded(view: NativeAd?)
    fun onHomeNativeFailed(adError: String?)
    fun onCachedNativeLoaded(view: NativeAd?)
    fun onCachedNativeFailed(adError: String?)
    fun onBottomNativeLoaded(view: NativeAd?)
    fun onBottomNativeFailed(view: String?)
    fun onInlineNativeLoaded(view: NativeAd?)
    fun onInlineNativeFailed(view: String?)
    fun onDialogNativeLoaded(view: NativeAd?)
    fun onDialogNativeFailed(index: String?)
}
