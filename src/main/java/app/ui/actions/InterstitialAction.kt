package app.ui.actions

/** What a screen does once its interstitial is gone ([kind] 6: UploadTab's Ghibli sheet, where the after-ad callback already did the work). */
class InterstitialAction(val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
