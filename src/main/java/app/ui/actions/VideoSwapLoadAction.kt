package app.ui.actions

import androidx.fragment.app.FragmentActivity
import databinding.FragmentVideoSwapBinding
import app.generation.UserUploadsViewModel
import app.avatar.SwapRequest
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Passes the swap request's payload to the uploads view model, then continues
 * the video swap of [VideoSwapFragment] on the main thread.
 */
internal class VideoSwapLoadAction(
    private val fragment: VideoSwapFragment,
    private val viewModel: SwapRequest,
    private val binding: FragmentVideoSwapBinding,
    private val activity: FragmentActivity
) {

    /**
     * The upload is deleted before the swap continues, so if the deletion throws, the swap never
     * starts. The cast requires the swap view model to be a UserUploadsViewModel.
     */
    suspend fun invoke() {
        (fragment.swapViewModel.value as UserUploadsViewModel).deleteUserUpload(viewModel.payload)

        withContext(Dispatchers.Main) {

            VideoSwapCoroutine(
                fragment,
                binding,
                activity, null
            ).invokeSuspend(Unit)

        }
    }
}
