/*
 * Asks swapViewModel to delete the upload at the request's sourceUrl on the caller's dispatcher.
 * It then switches to the main dispatcher and runs SingleSwapSetupTask with this fragment, binding
 * and activity, and suspends until that task returns.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.avatar.SwapRequest
import databinding.FragmentSingleSwapBinding as SingleSwapBinding
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SingleSwapFragment.singleSwapCoroutine(
    req: SwapRequest,
    makeSwapButtonBinding: SingleSwapBinding,
    activity: FragmentActivity
) {
    swapViewModel.deleteUserUpload(req.sourceUrl)
    withContext(Dispatchers.Main) {
        SingleSwapSetupTask(this@singleSwapCoroutine, makeSwapButtonBinding, activity, null).invokeSuspend(Unit)
    }
}
