/*
 * Routes observed values to the fragment by observer kind: a request list for the adapter,
 * face-swap results, avatar-generation results, or a boolean trigger. Success branches write
 * result URLs into AppState and launch follow-up coroutines on Main. Both result kinds reset their
 * view-model value to null afterward, so each result is handled once and the null branch absorbs
 * the reset.
 */
package app.ui.actions

import api.ServerSettings
import app.avatar.SwapRequest
import app.generation.PathUtils
import app.locale.AppState
import app.locale.UiHelpers
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment
import com.gardevex.funswap.presentation.uistates.AvatarGenerationUiState
import com.gardevex.funswap.presentation.uistates.SwapFaceUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** SingleSwapFragment: 4 state observers */
class SingleSwapStateObserver(
    private val fragment: SingleSwapFragment, private val observerKind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (observerKind) {
            // The switch action runs before the list is submitted; a null list passes the cast but
            // then throws at the non-null assertion.
            0 -> { val list = value as List<SwapRequest>?; UiHelpers.invokeSafely(SwitchAction(4, list, fragment)); fragment.adapter.submitList(list!!) };
            // On Error, launches the error coroutine and clears isSwapSuccess.
            1 -> when (val r = value as SwapFaceUiState?) {
                is SwapFaceUiState.Error -> CoroutineScope(Dispatchers.Main).launch { SwapFaceErrorCoroutine(fragment, r, null).invokeSuspend(Unit) }.also { fragment.resultViewModel.isSwapSuccess.value = null };
                is SwapFaceUiState.Success -> { val result = r.result
// resultUrl and errorMessage take the without-watermark path, while imageUrl and promoCode take
// output_path, each joined to the storage host with a trailing slash. The post coroutine is
// launched before these writes and the start coroutine after them.
; CoroutineScope(Dispatchers.Main).launch { SingleSwapPostCoroutine(fragment, null).invokeSuspend(Unit) }; AppState.resultUrl = PathUtils.buildUrl(ServerSettings.host("storage") + "/", result.without_watermark_path); AppState.errorMessage = AppState.resultUrl; AppState.imageUrl = PathUtils.buildUrl(ServerSettings.host("storage") + "/", result.output_path); AppState.promoCode = PathUtils.buildUrl(ServerSettings.host("storage") + "/", result.output_path); CoroutineScope(Dispatchers.Main).launch { SingleSwapStartCoroutine2(fragment, null).invokeSuspend(Unit) }; fragment.resultViewModel.isSwapSuccess.value = null }
                // Null is the value written back after handling, so it is ignored.
                null -> {}
            };
            // Avatar results follow the same error, success and null shape as face-swap results.
            2 -> when (val r = value as AvatarGenerationUiState?) {
                is AvatarGenerationUiState.Error -> CoroutineScope(Dispatchers.Main).launch { SingleSwapAvatarErrorHandler(fragment, r, null).invokeSuspend(Unit) }.also { fragment.resultViewModel.isAvatarSuccess.value = null };
                is AvatarGenerationUiState.Success -> { CoroutineScope(Dispatchers.Main).launch { SingleSwapAvatarTask(fragment, null).invokeSuspend(Unit) }; val result = r.result
// All four AppState fields take the first output path, or buildUrl's result for null when the list
// is empty or missing.
; AppState.resultUrl = PathUtils.buildUrl(ServerSettings.host("storage") + "/", result.data?.output_paths?.firstOrNull()); AppState.errorMessage = AppState.resultUrl; AppState.imageUrl = PathUtils.buildUrl(ServerSettings.host("storage") + "/", result.data?.output_paths?.firstOrNull()); AppState.promoCode = PathUtils.buildUrl(ServerSettings.host("storage") + "/", result.data?.output_paths?.firstOrNull()); CoroutineScope(Dispatchers.Main).launch { SingleSwapErrorTask(fragment, null).invokeSuspend(Unit) }; fragment.resultViewModel.isAvatarSuccess.value = null }
                null -> {}
            };
            else -> { value as Boolean; if (fragment.navigationViewModel.currentDestinationId != R.id.BuyCreditsFragment) CoroutineScope(Dispatchers.Main).launch { SingleSwapSecondaryCoroutine(fragment, null).invokeSuspend(Unit) } }
        }
    }
}
