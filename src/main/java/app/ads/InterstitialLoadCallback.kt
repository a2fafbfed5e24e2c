/*
 * Receives interstitial load results in one of two modes, chosen by the constructor. Mode 0 (a tag
 * string and a Boolean callback) updates InterstitialAdManager's shared fields and reports true or
 * false. Mode 1 (a PremiumInterstitialAd and a MediationAdLoadCallback) stores the loaded ad on
 * the adapter and passes success or failure to the mediation callback. The fields obj_ and obj_2
 * hold different types in each mode, so ind must match what was stored.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import net.premiumads.sdk.admob.PremiumInterstitialAd

class InterstitialLoadCallback : InterstitialAdLoadCallback {

    /**
     * Holds the tag string in mode 0 and the mediation load callback in mode 1.
     */
    private var obj_: Any? = null
    /**
     * Holds the Boolean callback in mode 0 and the PremiumInterstitialAd in mode 1.
     */
    private var obj_2: Any? = null
    var ind = 0

    /**
     * ind keeps its default of 0, which selects the InterstitialAdManager branch.
     */
    constructor(obj_: String, fun1: (Boolean) -> (Unit)) : super() {
        this.obj_ = obj_
        this.obj_2 = fun1
    }


    constructor(
        interAdObj: PremiumInterstitialAd,
        mediationAdLoadCallback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
    ) : super() {
        this.obj_ = mediationAdLoadCallback
        this.obj_2 = interAdObj
        this.ind = 1
    }


    override fun onAdFailedToLoad(adError: LoadAdError) {


        when (ind) {

            0 -> {
                // Handle the error.
                Log.d("interstitial_ad_log", "onAdFailedToLoad called with: " + obj_)
                Log.d("interstitial_ad_log", adError.message)
                // On failure isShowing is set true, the ad is cleared, isLoading is reset and
                // adLoadState is posted as 1. Success posts 2 instead.
                InterstitialAdManager.isShowing = true

                (obj_2 as (Boolean) -> Unit).invoke(false)

                InterstitialAdManager.interstitialAd = null
                InterstitialAdManager.isLoading = false
                // postValue hands the value to the main thread, so observers update even when this
                // runs off the main thread.
                InterstitialAdManager.adLoadState.postValue(1)

                Log.d("interstitial_ad_log", "ad failed. $adError")

            }

            else -> {

                adError.code

                val premiumAd = obj_2 as PremiumInterstitialAd

                premiumAd.interstitialAd = null

                (obj_ as MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>).onFailure(
                    adError
                )
            }
        }


    }


    override fun onAdLoaded(interstitialAd: InterstitialAd) {


        when (ind) {

            0 -> {

                Log.d("interstitial_ad_log", "onAdLoaded called with: " + obj_)

                Log.d("interstitial_ad_log", "Ad was loaded.")
                InterstitialAdManager.isShowing = false
                InterstitialAdManager.interstitialAd = interstitialAd
                InterstitialAdManager.isLoading = false

                (obj_2 as (Boolean) -> Unit).invoke(true)

                InterstitialAdManager.adLoadState.postValue(2)
            }

            else -> {

                val premiumAd = obj_2 as PremiumInterstitialAd

                premiumAd.interstitialAd = interstitialAd

                // onSuccess returns the event callback. It is kept on premiumAd so that
                // FullScreenCallback with ind 1 can relay open, close and impression events.
                val cb = (obj_ as MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>).onSuccess(
                    premiumAd
                ) as MediationInterstitialAdCallback

                premiumAd.mediationCallback = cb
            }
        }


    }

}
