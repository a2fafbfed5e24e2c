/*
 * Routes observed values from the video swap fragment to UI work, with the kind fixed at
 * construction picking the branch. Swap states are handled in coroutines on the main dispatcher
 * tied to the fragment's job, and the view model's videoState is cleared at once, before the
 * launched work runs.
 */
package app.ui.actions

import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import app.locale.UiHelpers
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.SwapResponse
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment
import com.gardevex.funswap.presentation.uistates.SwapFaceUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Observer for the video swap screen: kind 0 receives the face list, 1 the swap state, any other the navigation trigger. */
class VideoSwapStateHandler(private val b: VideoSwapFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Any>?
                UiHelpers.invokeSafely(SwitchAction(13, list, b))
                // A null list throws here, after SwitchAction has already been given it.
                b.getFaceAdapter().setItems(list!!)
            }
            1 -> {
                val state = value
                if (state is SwapFaceUiState.Error) {
                    // The toast runs later on the main thread, so isAdded is checked inside the
                    // coroutine rather than before launching.
                    CoroutineScope(Dispatchers.Main + b.job).launch {
                        if (b.isAdded) {
                            val msg = b.getString(R.string.something_went_wrong_please_check_the_internet_connection)
                            val toast = Toast.makeText(b.requireContext(), msg, Toast.LENGTH_SHORT)
                            toast.show()
                        }
                    }
                    // A null state matches no branch, so the cleared value is ignored by this
                    // observer.
                    b.getPageViewModel().videoState.value = null
                } else if (state is SwapFaceUiState.Success) {
                    val result: SwapResponse = state.result
                    // The success handler counts the swap, keeps the result for the result screen
                    // and goes there (after the ad the remote config asks for).
                    CoroutineScope(Dispatchers.Main + b.job).launch {
                        if (b.isAdded) {
                            UiHelpers.invokeSafely { b.binding?.progressBar?.let { UiHelpers.hide(it) } }
                            // The handler is called directly as a suspend function, with a
                            // continuation that discards its result.
                            VideoSwapSuccessHandler(b, result, null).invoke(this, Continuation<Any?>(coroutineContext) {})
                        }
                    }
                    b.getPageViewModel().videoState.value = null
                } else if (state != null) {
                    // Any other non-null state is not a known case and throws.
                    throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // The cast only checks the type; its value is not used, and any Boolean navigates
                // to the result screen.
                value as Boolean
                NavHostFragment.findNavController(b).navigate(R.id.action_videoSwapFragment_to_swapResultFragment)
            }
        }
    }
}
