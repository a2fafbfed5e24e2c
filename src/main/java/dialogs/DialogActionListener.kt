package dialogs

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.locale.UiHelpers
import app.ui.callbacks.SwitchCallback
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment

/** The video result's leave dialog, "leave": SwitchCallback 14 closes it and goes to the main screen. */
class DialogActionListener(val dialog: AlertDialog, val fragment: VideoResultFragment, val activity: FragmentActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        UiHelpers.invokeSafely(SwitchCallback(dialog, fragment, activity, 14))
    }
}
