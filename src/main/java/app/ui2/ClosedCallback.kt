package app.ui2

import android.app.Dialog

/** Run when the premium sheet's "navigate" button is pressed (kind 0): closes the dialog the sheet was opened from. */
class ClosedCallback(private val dialog: Dialog, private val kind: Int) : () -> Unit {
    override fun invoke() {
        try {
            if (dialog.isShowing) dialog.dismiss()
        } catch (ignored: IllegalArgumentException) {
        }
    }
}
