package app.wrapper

import app.fullscreen.FullScreenAdListener

/** A wrapped rewarded ad of a second adapter: holds the listener its full-screen events go to. */
class RewardedAdWrapper(val listener: FullScreenAdListener)
