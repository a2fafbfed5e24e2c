package app.fullscreen

/** A mediated rewarded ad of an adapter: holds the listener its full-screen events go to. */
class RewardedAdHolder(val listener: FullScreenAdListener)
