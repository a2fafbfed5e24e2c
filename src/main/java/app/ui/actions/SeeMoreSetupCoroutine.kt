/*
 * Loads a page of templates for the see-more screen, then starts watching the result. The template
 * type and media flag come from the first template in AppState.currentTemplateData, and the
 * request uses the owner's current page and page size. Observation begins only after loadTemplates
 * returns.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.AppState
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeeMoreSetupCoroutine(
    private val owner: SeeMoreFragment,
    private val activity: FragmentActivity,
) {
    suspend fun run() {
        // With no first template, the request falls back to "single".
        val isMulti = AppState.currentTemplateData?.templates?.getOrNull(0)?.is_multi_faced ?: false
        val templateType = if (isMulti) "multi" else "single"

        val mimeType = AppState.currentTemplateData?.templates?.getOrNull(0)?.mime_type
        // A missing mime type counts as video: null makes isImage false and so isVideo true, while
        // "image/png" makes isVideo false.
        val isImage = mimeType?.contains("image") ?: false
        val isVideo = !isImage

        val categoryID = AppState.currentTemplateData?.category_id

        if (categoryID != null) {
            owner.viewModel.loadTemplates(
                categoryID,
                owner.currentPage,
                owner.pageSize,
                templateType,
                isVideo,
                true,
                (activity as MainActivity).packageName
            )
        } else {
            // Without a category id, AppState.retryCount goes in the category position instead.
            owner.viewModel.loadTemplates(
                AppState.retryCount,
                owner.currentPage,
                owner.pageSize,
                templateType,
                isVideo,
                true,
                (activity as MainActivity).packageName
            )
        }
        // The observer is launched in a new Main-dispatcher scope that is not tied to the
        // fragment's lifecycle.
        CoroutineScope(Dispatchers.Main).launch(block = SeeMoreStateObserver(owner, null) as suspend CoroutineScope.() -> Unit)
    }
}
