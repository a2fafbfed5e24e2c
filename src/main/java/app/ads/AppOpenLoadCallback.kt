package app.ads

import android.util.Log
import java.util.Date
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Load result handler for AppOpenManager. A failed load only logs, so the manager keeps its
 * current appOpenAd and loadTime.
 */
class AppOpenLoadCallback(val appOpenManager: AppOpenManager) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Log.i("AppOpenManager", "onAdFailedToLoad: " + loadAdError.message + " and "+loadAdError.code+" ")
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        //This variable helpful to check the ad availability and show ad on foreground.
        appOpenManager.appOpenAd = appOpenAd
        // isAdAvailable measures the ad's age against this same clock reading.
        appOpenManager.loadTime = Date().time

        Log.i("AppOpenManager", "onAdLoaded: ")
    }
}
