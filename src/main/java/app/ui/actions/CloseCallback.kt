package app.ui.actions

import app.ads.HideLoadingDialogCoroutine
import app.locale.UiHelpers
import app.ui2.FragmentAction
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Failure callback of the face detection on a SeeMore template (kind 3): hides the loading dialog, says no face was found. */
class CloseCallback(val fragment: SeeMoreFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch(block = HideLoadingDialogCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
        UiHelpers.invokeSafely(FragmentAction(fragment, 0))
    }
}
