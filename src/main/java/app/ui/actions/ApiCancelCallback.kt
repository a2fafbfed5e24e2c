package app.ui.actions

/** Told when the user cancels the processing dialog (its parent screen or the activity may implement it). */
fun interface ApiCancelCallback {
    fun onClose()
}
