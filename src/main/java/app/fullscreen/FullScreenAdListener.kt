package app.fullscreen

/** Events of a mediated full-screen ad, as FullScreenCallback forwards them to the adapter's listener. */
interface FullScreenAdListener {
    fun onAdClicked()
    fun onAdClosed()
    fun onAdFailedToShow(code: Int, message: String)
    fun onAdImpression()
    fun onAdOpened()
}
