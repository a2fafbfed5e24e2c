package app.ui.tasks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.json.SwitchTask
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.MainFragment

/** The tab host's window-insets listener (kind 24): the bottom navigation is padded by the system bars' bottom inset. */
class WindowInsetsAction(private val fragment: MainFragment, private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        UiHelpers.invokeSafely(SwitchTask(21, fragment, insets.getInsets(WindowInsetsCompat.Type.systemBars())))
        return insets
    }
}
