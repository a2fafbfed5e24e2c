package app.ui2

import android.app.Dialog

/** Closes [dialog] if it is still showing (a dialog whose window is gone is left alone); [kind] says whose dialog it is. */
class DismissDialogRunnable(val dialog: Dialog?, val kind: Int) : () -> Unit {
    override fun invoke() {
        try {
            if (dialog?.isShowing == true) dialog.dismiss()
        } catch (ignored: IllegalArgumentException) {
        }
    }
}
