package ads.nativead

/**
 * A screen registered as the one to hear about native ads loaded for it ([kind] names the screen;
 * kept in AppState.resultListener / permissionCallback). Nothing calls back through it yet.
 */
class AdmobLoadCallback(val kind: Int, val owner: Any?, val extra: Any? = null) {
    constructor(owner: Any?, kind: Int) : this(kind, owner)
}
