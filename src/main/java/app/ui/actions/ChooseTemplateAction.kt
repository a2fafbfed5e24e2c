/*
 * Runs one of several template-screen actions on a ChooseTemplateFragment, picked by the integer
 * mode given at construction. Mode 0 reveals the template list, 1 opens Wi-Fi settings, 2 and 5
 * navigate to the main screen, 3 refreshes, 4 registers a back-press handler, and any other value
 * launches a TemplateChooseTask on the main dispatcher.
 */
package app.ui.actions

import com.gardevex.funswap.R
import android.content.Intent
import app.ui2.BackPressCallback
import app.generation.NavigationViewModel as SharedViewModel
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChooseTemplateAction(
    private val fragment: ChooseTemplateFragment,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // Mode 0 hides every placeholder and the no-network layout before showing the
                // list. Each !! throws if the fragment's binding is already null.
                UiHelpers.hide(fragment.binding!!.shimmerLayout)
                UiHelpers.hide(fragment.binding!!.shimmerLayout2)
                UiHelpers.hide(fragment.binding!!.shimmerLayout3)
                UiHelpers.hide(fragment.binding!!.noNetLayout)
                UiHelpers.show(fragment.binding!!.templatesRecyclerView)
            }
            1 -> fragment.startActivity(Intent("android.settings.WIFI_SETTINGS"))
            2 -> SharedViewModel.navigateTo(fragment.sharedViewModel, R.id.mainFragment)
            3 -> fragment.refreshTemplates()
            4 -> {
                val callback = BackPressCallback(3, fragment)
                // The callback is stored on the fragment before it is added to the activity's
                // dispatcher, so the fragment keeps a handle to it. Nothing is registered when the
                // fragment has no activity.
                fragment.backPressCallback = callback
                fragment.activity?.onBackPressedDispatcher?.addCallback(callback)
            }
            5 -> SharedViewModel.navigateTo(fragment.sharedViewModel, R.id.mainFragment)
            else -> CoroutineScope(Dispatchers.Main).launch(block = TemplateChooseTask(fragment, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
