package app.config

/** Minimum gaps, in seconds, before an interstitial may show. */
object GlobalConfig {
    val MIN_SECONDS_BETWEEN_ADS get() = AdConfig2.interstitialCapping
    var MIN_SECONDS_SINCE_START = 10
}
