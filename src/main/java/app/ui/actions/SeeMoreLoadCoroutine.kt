/*
 * Starts loading templates for the see-more screen. It uses the first template of
 * AppState.currentTemplateData to decide between image and video and between multi-face and
 * single-face. For multi-face data with a category id, it requests a page of templates tagged
 * "multi" through the fragment's view model. It then observes the results on a new Main-dispatcher
 * scope. Otherwise it runs an ad action and launches a result observer in a scope built from Main
 * plus the fragment's coroutineScope.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.AppState
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun seeMoreLoadCoroutine(fragment: SeeMoreFragment, activity: FragmentActivity) {
    // Only the first template sets the type. Missing data or an empty templates list counts as
    // video.
    val isImageType = AppState.currentTemplateData?.templates?.getOrNull(0)?.mime_type?.contains("image") ?: false
    val isVideoType = !isImageType

    // Missing data counts as not multi-faced, which sends control to the ad branch.
    val isMultiFaced = AppState.currentTemplateData?.templates?.getOrNull(0)?.is_multi_faced ?: false
    val categoryId: Int? = AppState.currentTemplateData?.category_id

    if (isMultiFaced) {
        // With multi-faced templates but no category id, nothing is loaded or observed.
        if (categoryId != null) {
            val viewModel = SeeMoreFragment.viewModelOf(fragment)
            // category_id is read again with !!, so it must still be non-null here; the
            // MainActivity cast throws ClassCastException for any other activity.
            viewModel.loadTemplates(
                AppState.currentTemplateData!!.category_id,
                fragment.currentPage,
                fragment.pageSize,
                "multi",
                isVideoType,
                false,
                (activity as MainActivity).packageName
            )

            // Observation is launched right after the load request, not after it completes.
            CoroutineScope(Dispatchers.Main).launch(
                block = SeeMoreObserveCoroutine(fragment, activity, null) as suspend CoroutineScope.() -> Unit
            )
        }
    } else {
        UiHelpers.invokeSafely(SeeMoreAdAction(fragment, isVideoType, activity))
        CoroutineScope(Dispatchers.Main + fragment.coroutineScope).launch(
            block = SeeMoreResultObserver(fragment, activity, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
