package navigation

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity

/** A dialog button that closes its dialog (kind 1: home's tutorial-removal notice, "Got it"). */
class DialogClickListener(val activity: FragmentActivity, val dialog: Dialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) = dialog.dismiss()
}
