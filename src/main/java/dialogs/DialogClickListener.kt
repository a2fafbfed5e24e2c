package dialogs

import android.app.Dialog
import android.view.View

/** A dialog button that closes its dialog (kind 9: the video result's leave dialog, "stay"). */
class DialogClickListener(val dialog: Dialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}
