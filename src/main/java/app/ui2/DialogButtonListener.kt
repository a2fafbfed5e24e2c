package app.ui2

import android.app.Dialog
import android.view.View
import app.locale.UiHelpers

/** The rate-us dialog's buttons ([kind] 3 the close icon, 4 the rate button): each closes the dialog. */
class DialogButtonListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) = UiHelpers.invokeSafely(DismissDialogRunnable(dialog, kind))
}
