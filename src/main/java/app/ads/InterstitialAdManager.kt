/*
 * Loads and shows one cached AdMob interstitial for the whole app, keeping the ad, a loading flag,
 * the last-shown time and a LiveData load state in this singleton. loadInterstitialAd fills
 * interstitialAd when none is cached and the device is online. showAndLoadInterstitial decides
 * whether a show may happen, puts up a loading dialog, then after a second hands the cached ad to
 * showInterstitialAd on the main thread. InterstitialCallback then clears the ad, stamps
 * lastShownTime and requests the next one, so calls cycle through load, show and reload. When no
 * show happens, the caller's callbacks run at once instead.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import app.config.GlobalConfig
import app.locale.AppConstants
import com.gardevex.funswap.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.concurrent.TimeUnit

object InterstitialAdManager {

    /**
     * Set true just before a load request and false in either load callback;
     * showAndLoadInterstitial checks it so it does not issue a second request while one is in
     * flight.
     */
    var isLoading = false
    var isShowing = false
    /**
     * The single cached ad, where null means none is ready; it is set only on a successful load
     * and cleared on impression or show failure.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Epoch milliseconds of the last dismissal, written by InterstitialCallback; starting at 0
     * makes the first spacing check see a very large gap.
     */
    var lastShownTime: Long = 0
    /**
     * 0 before any result, 2 after a successful load, 1 after a load or show failure; postValue
     * lets the value be set from any thread.
     */
    val adLoadState = MutableLiveData(0)

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Online here means an active network whose capabilities include Wi-Fi, cellular or
        // Ethernet transport; a missing network or missing capabilities gives false.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    fun loadInterstitialAd(
        activity: Activity,
        adId: String,
        callBack: (Boolean) -> Unit,
    ) {
        // A request starts only when no ad is cached and the device is online; otherwise callBack
        // is never invoked, so callers must not wait on it.
        if (interstitialAd == null && isNetworkConnected(activity)) {
            Log.d("interstitial_ad_log", "loadInterstitialAd called with: $adId ")
            isLoading = true
            Log.d("interstitial_ad_log", "Ad load called.")
            InterstitialAd.load(
                activity,
                adId,
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        Log.d(
                            "interstitial_ad_log",
                            "onAdLoaded: Ad Loaded Successfully. $adId"
                        )
                        // The ad is cached before callBack(true), so a caller can show it from
                        // inside the callback.
                        isLoading = false
                        interstitialAd = ad
                        adLoadState.postValue(2)
                        callBack(true)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d("interstitial_ad_log", adError.toString())
                        isLoading = false
                        interstitialAd = null
                        adLoadState.postValue(1)
                        callBack(false)
                    }
                }
            )
        } else {
            Log.i("interstitial_ad_log", "loadInterstitialAd: Ad Already Loaded.")
        }
    }

    @JvmStatic
    fun showInterstitial(
        activity: Activity,
        interstitialAdId: String,
        callBack: () -> Unit,
    ) {
        // An empty dismiss is passed, so the caller's callBack is the only continuation.
        showAndLoadInterstitial(activity, interstitialAdId, {}) {
            callBack.invoke()
        }
    }

    /**
     * Whole seconds from this epoch-millis value to now, truncated: a time 90,500 ms ago gives 90.
     */
    private fun Long.secondsSince(): Int {
        val time = Calendar.getInstance().timeInMillis - this
        return TimeUnit.MILLISECONDS.toSeconds(time).toInt()
    }

    /**
     * The JVM name keeps this public wrapper from clashing with the private extension above, which
     * would otherwise compile to the same method signature taking a Long.
     */
    @JvmName("secondsSinceTime")
    fun secondsSince(time: Long) = time.secondsSince()

    fun showAndLoadInterstitial(
        activity: Activity,
        adId: String,
        dismiss: () -> Unit,
        callBack: () -> Unit,
    ) {
        // Every check must pass: online, more than MIN_SECONDS_BETWEEN_ADS since lastShownTime,
        // more than MIN_SECONDS_SINCE_START since the app-open time, not premium, and the activity
        // neither finishing nor destroyed. The comparisons are strict, so a gap exactly equal to
        // the limit blocks the show.
        if (isNetworkConnected(activity) && lastShownTime.secondsSince() > GlobalConfig.MIN_SECONDS_BETWEEN_ADS && AdTimestamps.lastAppOpenTime.secondsSince() > GlobalConfig.MIN_SECONDS_SINCE_START && !PremiumState.isPremium && !activity.isFinishing && !activity.isDestroyed
        ) {

            Log.d("interstitial_ad_log", "showAndLoadInterstitial called with: $adId")
            LoadingDialogHelper.showLoadingDialog(activity, activity.getString(R.string.app_name))
            // Raised before the delay, so other code sees an ad in progress while the loading
            // dialog is up.
            AppConstants.isAdShowing = true
            if (interstitialAd != null) {
                // The dialog stays up for about a second before the show; switching to Main is
                // needed because showing the ad and the dialog touch the UI.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1000)
                    withContext(Dispatchers.Main) {
                        showInterstitialAd(
                            mContext = activity,
                            callBack,
                            dismiss,
                            interstitialAdId = adId
                        )
                    }
                }
            } else {
                // With no cached ad, a load is started for next time unless one is already
                // running, and the caller continues at once, callBack before dismiss.
                hideLoadingDialog()
                Log.d("interstitial_ad_log", "ad is null")
                AppConstants.isAdShowing = false
                if (!isLoading) {
                    loadInterstitialAd(activity, adId) {}
                }
                callBack.invoke()
                dismiss()
            }
        } else {
            Log.d("interstitial_ad_log", "showAndLoadInterstitial: Not Valid Condition")
            hideLoadingDialog()
            callBack.invoke()
            dismiss()
        }
    }

    fun hideLoadingDialog() {
        // Posting to Main lets this be called from any thread. isDialogShowing is cleared even
        // when no dialog is showing, and errors from dismissing on a dead window are swallowed.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                LoadingDialogHelper.isDialogShowing = false
                if (LoadingDialogHelper.loadingDialog?.isShowing == true) {
                    LoadingDialogHelper.loadingDialog?.dismiss()
                }
            } catch (e: WindowManager.BadTokenException) {
                // The activity's window is gone; nothing to dismiss.
            } catch (e: IllegalArgumentException) {
                Log.i("myTestt", "hideLoadingDialog 1: ", e)
            } catch (e: Exception) {
                Log.i("myTestt", "hideLoadingDialog 2: ", e)
            }
        }
    }

    /** Shows the loaded interstitial; its callback continues the caller, records the gap and reloads. */
    private fun showInterstitialAd(mContext: Activity, callBack: () -> Unit, dismiss: () -> Unit, interstitialAdId: String) {
        hideLoadingDialog()
        // The field is read into a local because it may have been cleared during the one-second
        // delay; the local also allows the smart cast.
        val ad = interstitialAd
        if (ad == null) {
            AppConstants.isAdShowing = false
            callBack.invoke()
            dismiss()
            return
        }
        // The callback is attached before show so that impression, dismissal and failure reach
        // InterstitialCallback with this caller's continuations.
        ad.fullScreenContentCallback = InterstitialCallback(mContext, interstitialAdId, callBack, dismiss)
        ad.show(mContext)
    }

    fun canShowAds(context: Context) = isNetworkConnected(context)
    fun show(activity: Activity, interstitialAdId: String, callBack: () -> Unit) = showInterstitial(activity, interstitialAdId, callBack)
    /**
     * Falls back to AdConfig2.interstitialAdUnit as the ad unit.
     */
    fun show(activity: Activity, callBack: () -> Unit) = showInterstitial(activity, app.config.AdConfig2.interstitialAdUnit, callBack)
    fun showAd(activity: Activity, adId: String, dismiss: () -> Unit, callBack: () -> Unit) = showAndLoadInterstitial(activity, adId, dismiss, callBack)
    fun loadAd(activity: Activity, adId: String, callBack: (Boolean) -> Unit) = loadInterstitialAd(activity, adId, callBack)
}
