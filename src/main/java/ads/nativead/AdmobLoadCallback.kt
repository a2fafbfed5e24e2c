package ads.nativead

/**
 * A screen registered to hear back from the ad and premium prompts it opened ([kind] names the
 * screen; kept in AppState.resultListener / permissionCallback).
 */
class AdmobLoadCallback(val kind: Int, val owner: Any?, val extra: Any? = null) {
    constructor(owner: Any?, kind: Int) : this(kind, owner)

    /** The premium sheet closed without a purchase: the registered screen stays as it is. */
    fun onPremiumDialogClosed() = Unit
}
