package app.ui.common

import app.locale.UiHelpers
import app.ui.actions.MainFragmentCallback
import com.gardevex.funswap.presentation.ui.fragments.MainFragment

/** A step posted after the tab host's setup (kind 24): opens the upload tab when a screen asked for it. */
class DelayedRunnable(private val fragment: MainFragment, private val kind: Int) : Runnable {
    override fun run() = UiHelpers.invokeSafely(MainFragmentCallback(fragment, 1))
}
