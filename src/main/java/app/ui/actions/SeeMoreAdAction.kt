/*
 * Asks the see-more fragment's view model to load templates using the fragment's current page and
 * page size, the fixed value "single", the given showAd flag, false and the host activity's
 * package name.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.AppState
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment

class SeeMoreAdAction(
    private val fragment: SeeMoreFragment,
    private val showAd: Boolean,
    private val activity: FragmentActivity
) : () -> Unit {

    override fun invoke() {

            // The first argument is the current template data's category_id when present. When
            // either the data or its category_id is null, AppState.retryCount is passed in its
            // place.
            if (AppState.currentTemplateData?.category_id != null) {
                fragment.viewModelOf().loadTemplates(
                    AppState.currentTemplateData?.category_id!!,
                    fragment.currentPage,
                    fragment.pageSize,
                    "single",
                    showAd,
                    false,
                    (activity as MainActivity).packageName
                )
            } else {
                fragment.viewModelOf().loadTemplates(
                    AppState.retryCount,
                    fragment.currentPage,
                    fragment.pageSize,
                    "single",
                    showAd,
                    false,
                    (activity as MainActivity).packageName)

        }
    }
}
