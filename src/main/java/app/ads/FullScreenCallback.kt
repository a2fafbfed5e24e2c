/*
 * Forwards Google Mobile Ads full-screen events to one target object, chosen by the integer ind: 0
 * AppOpenManager, 1 PremiumInterstitialAd, 2 InterstitialAdHolder, 3 RewardedAdHolder, 4
 * InterstitialAdWrapper, 5 RewardedAdWrapper. Each override casts obj_ to the type for its ind and
 * calls that object's listener or mediation callback, so a target that does not match ind throws
 * ClassCastException. For ind 0 it drives the app-open cycle: showing sets
 * AppOpenManager.isShowingAd and opens a loading dialog, and dismissal clears the ad, records the
 * time and starts the next fetch.
 */
package app.ads

import android.app.Dialog
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import com.gardevex.funswap.R
import app.fullscreen.InterstitialAdHolder
import app.fullscreen.RewardedAdHolder
import app.locale.AppConstants
import app.wrapper.InterstitialAdWrapper
import app.wrapper.RewardedAdWrapper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import java.util.Calendar
import net.premiumads.sdk.admob.PremiumInterstitialAd

class FullScreenCallback(_obj: Any, ind: Int) : FullScreenContentCallback() {

    /**
     * The target is stored untyped; every handler casts it according to ind.
     */
    private val obj_ = _obj
    val ind = ind


    /**
     * For ind 0 this falls to the else branch and only calls super. ind 1 does nothing.
     */
    override fun onAdClicked() {

        when (ind) {

            1 -> {}
            2 -> {
                super.onAdClicked()
                (obj_ as InterstitialAdHolder).listener.onAdClicked()
            }

            3 -> {
                super.onAdClicked()

                (obj_ as RewardedAdHolder).listener.onAdClicked()
            }

            4 -> {
                super.onAdClicked()
                (obj_ as InterstitialAdWrapper).listener.onAdClicked()
            }

            5 -> {
                super.onAdClicked()
                (obj_ as RewardedAdWrapper).listener.onAdClicked()
            }

            else -> {
                super.onAdClicked()
            }
        }

    }

    /**
     * Closing an app-open ad resets the state that AppOpenManager.onStart checks before showing
     * another one.
     */
    override fun onAdDismissedFullScreenContent() {


        when (ind) {

            0 -> {

                val appOpenManager = obj_ as AppOpenManager

                // Any exception from dismiss is swallowed, so the reset steps below always run.
                try {
                    appOpenManager.loadingDialog?.dismiss()
                } catch (e: Exception) {
                }

                // Clearing appOpenAd makes isAdAvailable false, so the fetchAd call below loads a
                // new ad instead of returning early.
                appOpenManager.appOpenAd = null
                // onStart compares this time with AdConfig2.appOpenIntervalSeconds before it shows
                // the next app-open ad.
                AppOpenManager.lastShownTime = Calendar.getInstance().timeInMillis
                // Cleared so that the next onStart is allowed to show an ad again.
                AppOpenManager.isShowingAd = false

                appOpenManager.fetchAd()

            }

            // Tells the mediation layer the ad closed, then drops the interstitial so it is not
            // shown again.
            1 -> {
                val premiumAd = obj_ as PremiumInterstitialAd

                premiumAd.mediationCallback?.onAdClosed()
                premiumAd.interstitialAd = null
            }

            2 -> {
                super.onAdDismissedFullScreenContent()

                (obj_ as InterstitialAdHolder).listener.onAdClosed()
            }

            3 -> {
                super.onAdDismissedFullScreenContent()

                (obj_ as RewardedAdHolder).listener.onAdClosed()
            }

            4 -> {
                super.onAdDismissedFullScreenContent()

                (obj_ as InterstitialAdWrapper).listener.onAdClosed()
            }

            else -> {
                // Every ind other than 0 to 4, including 5, is cast to RewardedAdWrapper here.
                super.onAdDismissedFullScreenContent()

                (obj_ as RewardedAdWrapper).listener.onAdClosed()
            }
        }


    }

    /**
     * Show failures follow the same per-ind routing as dismissal. Listeners receive the error code
     * and the AdError text.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {


        when (ind) {

            // A failed app-open show drops appOpenAd and starts a new fetch.
            0 -> {
                val appOpenManager = obj_ as AppOpenManager
                appOpenManager.appOpenAd = null
                appOpenManager.fetchAd()
            }

            // The mediation layer learns of the failure, and the loaded interstitial is discarded.
            1 -> {
                val premiumAd = obj_ as PremiumInterstitialAd

                premiumAd.mediationCallback?.onAdFailedToShow(adError)
                premiumAd.interstitialAd = null
            }

            2 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (obj_ as InterstitialAdHolder).listener.onAdFailedToShow(
                    adError.code, adError.toString()
                )

            }

            3 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (obj_ as RewardedAdHolder).listener.onAdFailedToShow(adError.code, adError.toString())
            }

            4 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (obj_ as InterstitialAdWrapper).listener.onAdFailedToShow(adError.code, adError.toString())
            }

            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (obj_ as RewardedAdWrapper).listener.onAdFailedToShow(adError.code, adError.toString())
            }
        }


    }

    /**
     * ind 0 falls to the else branch and only calls super. ind 1 reports the impression to the
     * mediation callback without calling super.
     */
    override fun onAdImpression() {

        when (ind) {

            1 -> {
                val premiumAd = obj_ as PremiumInterstitialAd

                premiumAd.mediationCallback?.reportAdImpression()
            }

            2 -> {
                super.onAdImpression()
                (obj_ as InterstitialAdHolder).listener.onAdImpression()
            }

            3 -> {
                super.onAdImpression()
                (obj_ as RewardedAdHolder).listener.onAdImpression()
            }

            4 -> {
                super.onAdImpression()
                (obj_ as InterstitialAdWrapper).listener.onAdImpression()
            }

            5 -> {
                super.onAdImpression()
                (obj_ as RewardedAdWrapper).listener.onAdImpression()
            }

            else -> {
                super.onAdImpression()
            }
        }


    }

    /**
     * Runs once the SDK has put the ad on screen. Only ind 0 does more than forward the event.
     */
    override fun onAdShowedFullScreenContent() {

        when (ind) {

            0 -> {

                val appOpenManager = obj_ as AppOpenManager

                // The whole block is guarded, so a null currentActivity (the !! below) or a
                // failing dialog silently ends the setup after isShowingAd has already been set.
                try {
                    Log.i(
                        "AppOpenManager", "onAdShowedFullScreenContent: " + AppConstants.dontShowAppOpen
                    )

                    // Called when the ad is shown
                    AppOpenManager.isShowingAd = true

                    //creating background view
                    appOpenManager.backgroundView = View(appOpenManager.currentActivity)
                    // The view gets full-screen layout params, elevation 50 and a black
                    // background, and it is kept on appOpenManager.backgroundView.
                    val params = WindowManager.LayoutParams()
                    params.width = WindowManager.LayoutParams.MATCH_PARENT
                    params.height = WindowManager.LayoutParams.MATCH_PARENT

                    ViewCompat.setElevation(appOpenManager.backgroundView!!, 50f)
                    appOpenManager.backgroundView?.elevation = 50f
                    appOpenManager.backgroundView?.layoutParams = params
                    appOpenManager.backgroundView?.setBackgroundColor(Color.BLACK)
                    appOpenManager.backgroundView?.invalidate()


                    // The dialog is stored on the manager so that the dismissal handler above can
                    // close it.
                    appOpenManager.loadingDialog = Dialog(appOpenManager.currentActivity!!)
                    appOpenManager.loadingDialog?.setContentView(R.layout.loadingdialog)

                    appOpenManager.loadingDialog?.window?.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT
                    )
                    // The window background comes from the current activity's white_corner
                    // drawable.
                    appOpenManager.loadingDialog?.window?.setBackgroundDrawable(
                        appOpenManager.currentActivity!!.getDrawable(R.drawable.white_corner)
                    )
                    appOpenManager.loadingDialog?.show()



                } catch (e: Exception) {
                }

            }

            // ind 1 only relays the open event to the mediation callback.
            1 -> {

                val premiumAd = obj_ as PremiumInterstitialAd
                premiumAd.mediationCallback?.onAdOpened()

            }

            2 -> {
                super.onAdShowedFullScreenContent()
                (obj_ as InterstitialAdHolder).listener.onAdOpened()
            }

            3 -> {
                super.onAdShowedFullScreenContent()
                (obj_ as RewardedAdHolder).listener.onAdOpened()
            }

            4 -> {
                super.onAdShowedFullScreenContent()
                (obj_ as InterstitialAdWrapper).listener.onAdOpened()
            }

            else -> {
                super.onAdShowedFullScreenContent()
                (obj_ as RewardedAdWrapper).listener.onAdOpened()
            }
        }


    }

}
