/*
 * Checks the shared upload state, logs the multi-swap on the main thread, then launches a
 * SwapMultiFaceCoroutine in the swap view model's scope. Its parameters come from the fragment's
 * swapFaces. Because the job runs in viewModelScope, it is not a child of the scope this coroutine
 * was invoked with.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.generation.SwapMultiFaceCoroutine
import app.locale.AppConstants
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SwapSubmitCoroutine(
    private val activity: FragmentActivity,
    private val fragment: MultiSwapFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = this.fragment
        val activity = this.activity
        // Each guard returns silently, skipping both logging and swapping: an empty uploaded URL,
        // no faces, or faces that all lack a source URL.
        if (AppConstants.uploadedImageUrl.length <= 0) return
        val targetToSourceFaceList = AppConstants.targetToSourceFaces
        if (targetToSourceFaceList.isEmpty()) return
        // Only continue when at least one face already has a source URL.
        if (targetToSourceFaceList.none { it.sourceUrl.length > 0 }) return
        withContext(Dispatchers.Main) { multiSwapLogCoroutine(activity, fragment) }
        val viewModel = fragment.swapViewModel
        // Each of these six values must be non-null. A null swapFaces or field throws here, after
        // logging but before anything is launched.
        val sourceImage = fragment.swapFaces?.sourceImage!!
        val targetImage = fragment.swapFaces?.targetImage!!
        val api_key = fragment.swapFaces?.api_key!!
        val packagename = fragment.swapFaces?.packagename!!
        val time_zone = fragment.swapFaces?.time_zone!!
        val face_order = fragment.swapFaces?.face_analyzer_order!!
        viewModel.viewModelScope.launch {
            SwapMultiFaceCoroutine(
                viewModel, sourceImage, targetImage, api_key, packagename, time_zone, face_order
            ).run()
        }
    }
}
