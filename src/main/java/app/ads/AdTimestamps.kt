package app.ads

/** The app-open ad's shared state as the interstitial and rewarded code read it. */
object AdTimestamps {
    /** When the last app-open ad was dismissed: interstitials keep their gap from it. */
    val lastAppOpenTime get() = AppOpenManager.lastShownTime

    /** While an app-open ad is on screen no rewarded ad is shown over it. */
    val isBlocked get() = AppOpenManager.isShowingAd
}

/** Set while the app is in the background: no rewarded or native ad is requested then. */
var isBackground = false
