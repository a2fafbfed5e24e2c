package app.listeners

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.actions.CreationsFragmentCheckCoroutine
import com.gardevex.funswap.presentation.ui.fragments.CreationsFragment
import kotlinx.coroutines.launch

/** The creations list's item callback (kind 18): a tapped creation is opened through CreationsFragmentCheckCoroutine. */
class ActivityTimer(val fragment: Fragment, val kind: Int) {
    fun onClickItem(path: String) {
        fragment.lifecycleScope.launch { CreationsFragmentCheckCoroutine(fragment as CreationsFragment, path)() }
    }
}
