package app.ads

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Hears the outcome of the native-ad preloads of [NativeAdPreloader]: the preload listeners call the
 * loaded or failed method of their slot on the registered holder, which overrides only the slots it asked for.
 */
interface NativeAdCallback {
    fun onDiscardAdLoaded(ad: NativeAd?) {}
    fun onDiscardAdFailed(message: String?) {}
    fun onExitAdLoaded(ad: NativeAd?) {}
    fun onExitAdFailed(message: String?) {}
    fun onGenericAdLoaded(ad: NativeAd?) {}
    fun onGenericAdFailed(message: String?) {}
    fun onLanguageAdLoaded(ad: NativeAd?) {}
    fun onLanguageAdFailed(message: String?) {}
    fun onOnboardingAdLoaded(ad: NativeAd?) {}
    fun onOnboardingAdFailed(message: String?) {}
    fun onSplashAdLoaded(ad: NativeAd?) {}
    fun onSplashAdFailed(message: String?) {}
    fun onHomeAdLoaded(ad: NativeAd?) {}
    fun onHomeAdFailed(message: String?) {}
    fun onSavedImageAdLoaded(ad: NativeAd?) {}
    fun onSavedImageAdFailed(message: String?) {}
    fun onExitHolderAdLoaded(ad: NativeAd?) {}
    fun onExitHolderAdFailed(message: String?) {}
    fun onHomeHolderAdLoaded(ad: NativeAd?) {}
    fun onHomeHolderAdFailed(message: String?) {}
}
