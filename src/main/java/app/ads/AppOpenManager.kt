package app.ads

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.Date
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import app.config.AdConfig2
import app.locale.AppConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Tracks the foreground activity through activity callbacks and shows an app-open ad when the
 * process starts. Both registrations happen in init, so each instance is registered on its own.
 */
class AppOpenManager(public val AD_UNIT_ID: String, myApplication: Application) : LifecycleObserver, Application.ActivityLifecycleCallbacks {

    var loadingDialog: Dialog? = null

    var appOpenAd: AppOpenAd? = null
    private val application: Application

    var currentActivity: Activity? = null
     var backgroundView: View? = null

    var loadTime: Long = 0

    // constructor to register activity callbacks and add observer for app lifecycle
    init {
        this.application = myApplication
        this.application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    // method to fetch ad
    fun fetchAd() {

        if (PremiumState.adsDisabled){
            return
        }
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return
        }

        val loadCallback = AppOpenLoadCallback(this)
        Log.i("AppOpenManager", "fetchAd: AD_UNIT_ID "+AD_UNIT_ID)

        try {
            val request: AdRequest = AdRequest.Builder().build()
            // The result arrives in AppOpenLoadCallback, which sets appOpenAd and loadTime.
            AppOpenAd.load(application, AD_UNIT_ID, request, loadCallback)
        }
        catch (ex:Exception){
            Log.i("exception", "fetchAd: $ex")
        }


    }

    // method to check ad availability
    fun isAdAvailable(): Boolean {
        // An ad stays usable for 4 * 3600 * 1000 = 14,400,000 ms after loading. The product is
        // computed as Int and fits well below Int.MAX_VALUE.
        return appOpenAd != null && Date().time - loadTime < 4 * 3600 * 1000//4 hours in milliseconds
    }


    /** ActivityLifecycleCallback methods .  */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Log.i("lifecycleTAG", "onActivityCreated: ")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.i("lifecycleTAG", "onActivityDestroyed: ")
        // Any destroyed activity clears currentActivity, including one that was not tracked.
        // onStart then shows nothing until another activity is tracked.
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
        Log.i("lifecycleTAG", "onActivityPaused: ")
        // AdActivity is skipped so the ad's own screen never becomes the activity passed to
        // show().
        if (activity !is AdActivity) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Log.i("lifecycleTAG", "onActivityResumed: ")

        if (activity !is AdActivity) {
            currentActivity = activity
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.i("lifecycleTAG", "onActivitySaveInstanceState: ")

        if (activity !is AdActivity) {
            currentActivity = activity
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Log.i("lifecycleTAG", "onActivityStarted: ")


        // Updating the currentActivity only when the started activity is not Google's AdActivity.
        if (activity !is AdActivity) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {
        Log.i("lifecycleTAG", "onActivityStopped: ")

        // Updating the currentActivity only when the activity is not Google's AdActivity.
        if (activity !is AdActivity) {
            currentActivity = activity
        }
    }

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground.  */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

        Log.i("AppOpenManager", "onStart")

        if (PremiumState.adsDisabled){
            return
        }

        Log.i("AppOpenManager", "1 ${InterstitialAdManager.secondsSince(lastShownTime) > AdConfig2.appOpenIntervalSeconds}")
        Log.i("AppOpenManager", "2 ${InterstitialAdManager.secondsSince(InterstitialAdManager.lastShownTime) > 10}")
        Log.i("AppOpenManager", "3 ${PremiumState.adsDisabled}")

        // Only continue when enough time has passed since the last app open ad
        // and more than 10 seconds since the last interstitial ad
        if (!PremiumState.adsDisabled && InterstitialAdManager.secondsSince(lastShownTime) > AdConfig2.appOpenIntervalSeconds &&
            InterstitialAdManager.secondsSince(InterstitialAdManager.lastShownTime) > 10
        ) {
            // Show the ad if one isn't already showing
            Log.i(
                "AppOpenManager", "showAdIfAvailable: ${isShowingAd}  and ${isAdAvailable()} and ${AppConstants.dontShowAppOpen}"
            )
            // If the ad is already showing, missing or expired, or suppressed by dontShowAppOpen,
            // a fetch starts instead. fetchAd itself returns while an unexpired ad is held.
            if (!isShowingAd && isAdAvailable() && !AppConstants.dontShowAppOpen) {
                // Register a callback to handle the ad's lifecycle events
                val callback = FullScreenCallback(this, 0)

                // With no tracked activity, this start neither shows nor fetches.
                if (currentActivity != null) {

                    // Show the ad if it is available
                    appOpenAd?.fullScreenContentCallback = callback
                    // A new CoroutineScope is created on every start and is tied to no lifecycle.
                    // currentActivity is checked again after the delay because onActivityDestroyed
                    // can clear it in between.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(150) // Delay of 150 milliseconds.

                        if (currentActivity != null) {
                            Log.i("AppOpenManager", "show: ${AppConstants}.dontShowAppOpen")

                            appOpenAd?.show(currentActivity!!)
                        }

                    }

                }
            } else {
                Log.d("AppOpenManager", "some condition false")
                fetchAd()
            }
        }
    }


    /**
     * Shared across instances and also written by FullScreenCallback.
     */
    companion object {
        var isShowingAd = false

        var lastShownTime: Long = 0
    }

}
