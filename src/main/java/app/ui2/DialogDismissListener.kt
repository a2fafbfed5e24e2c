/*
 * Handles a dialog button that stores a flag in shared preferences and then closes the dialog.
 * Kind 0 sets DontShowDialog in MyPrefs and dismisses through DismissDialogRunnable. Any other
 * kind sets GotIt in MyPreferences and dismisses directly.
 */
package app.ui2

import android.app.AlertDialog
import android.content.Context
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import app.locale.UiHelpers

class DialogDismissListener(
    private val activity: FragmentActivity,
    private val dialog: AlertDialog?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit {
                    putBoolean("DontShowDialog", true)
                }
                UiHelpers.invokeSafely(DismissDialogRunnable(dialog, 1))
            }
            else -> {
                activity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit {
                    putBoolean("GotIt", true)
                }
                try {
                    // A null dialog is skipped, and an IllegalArgumentException from a detached
                    // window is ignored.
                    if (dialog?.isShowing == true) dialog.dismiss()
                } catch (ignored: IllegalArgumentException) {
                }
            }
        }
    }
}
