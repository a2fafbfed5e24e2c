package app.wrapper

import app.fullscreen.FullScreenAdListener

/** A wrapped interstitial of a second adapter: holds the listener its full-screen events go to. */
class InterstitialAdWrapper(val listener: FullScreenAdListener)
