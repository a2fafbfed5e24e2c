package app.ui.actions

import app.locale.AppState

/** Actions that capture nothing, by [kind]: 23 (home's upload button) opens the upload tab. */
class StaticActions(private val kind: Int) : () -> Unit {
    override fun invoke() {
        AppState.isUploading = true
        AppState.mainFragment?.let { MainFragmentCallback(it, 1).invoke() }
    }
}
