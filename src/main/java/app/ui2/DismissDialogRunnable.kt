package app.ui2

import android.app.Dialog
import android.view.View

/** Closes [dialog] if it is showing, run directly or as a click; [kind] names the dialog's screen. */
class DismissDialogRunnable(private val dialog: Dialog?, private val kind: Int) : () -> Unit, View.OnClickListener {
    override fun invoke() {
        try {
            if (dialog?.isShowing == true) dialog.dismiss()
        } catch (ignored: IllegalArgumentException) {
        }
    }

    override fun onClick(view: View) = invoke()
}
