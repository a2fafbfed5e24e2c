package app.ui2

import android.app.AlertDialog
import android.view.View
import app.locale.UiHelpers

/** A dialog's cancel button (kinds 5-7: the creations, settings and saved-viewer dialogs): it closes the dialog. */
class DialogDismissListener2(private val dialog: AlertDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = UiHelpers.invokeSafely(DismissDialogRunnable(dialog, kind))
}
