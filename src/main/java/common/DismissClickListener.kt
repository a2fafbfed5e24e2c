package common

import android.app.Dialog
import android.view.View
import app.locale.UiHelpers
import app.ui2.DismissDialogRunnable

/** Click listener that closes [dialog] (kind 0: the "later" button of UploadTab's rate-us pop-up). */
class DismissClickListener(val dialog: Dialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        UiHelpers.invokeSafely(DismissDialogRunnable(dialog, kind))
    }
}
