package app.ads

import android.util.Log
import com.applovin.impl.L_2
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
        // isAdAvailable measures the ad's age against this same L_2.d() reading.
        appOpenManager.loadTime = L_2.d()

        Log.i("AppOpenManager", "onAdLoaded: ")
    }
}
