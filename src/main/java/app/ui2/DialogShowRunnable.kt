package app.ui2

import android.app.Dialog
import androidx.fragment.app.DialogFragment

/**
 * Closes a shown dialog (a Dialog or a DialogFragment), run directly or posted; [kind] names the dialog's screen
 * (0 the premium sheet after "navigate", 1 its "later" button, 2/3 the premium-30 offer, 4/5 the loading dialog).
 */
class DialogShowRunnable(private val dialog: Any?, private val kind: Int) : () -> Unit, Runnable {
    override fun invoke() {
        try {
            when (dialog) {
                is Dialog -> if (dialog.isShowing) dialog.dismiss()
                is DialogFragment -> if (dialog.isAdded) dialog.dismissAllowingStateLoss()
            }
        } catch (ignored: IllegalArgumentException) {
        }
    }

    override fun run() = invoke()
}
