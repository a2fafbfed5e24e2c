package app.fullscreen

/** A mediated interstitial of an adapter: holds the listener its full-screen events go to. */
class InterstitialAdHolder(val listener: FullScreenAdListener)
