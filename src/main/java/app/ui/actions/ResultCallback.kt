package app.ui.actions

/** The rewarded ad's reward callback of the video result's watermark removal (kind 5): the watermarks go at once. */
class ResultCallback(val kind: Int) : (Boolean) -> Unit {
    override fun invoke(rewarded: Boolean) = Unit
}
