/*
 * Starts face detection for a tapped template from the see-more screen. The detector gets the
 * template id plus three callbacks built around the fragment: one with the user image and template
 * id, a DaoAction with code 13 holding the template item, and a CloseCallback with code 3.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.domain.models.TemplateItems
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment
import ads.model.ActionTarget
import ads.model.FaceDetector
import app.avatar.DaoAction
import app.ui.actions.ListLoadCallback as TemplateFaceCallback

suspend fun openTemplate(
    activity: FragmentActivity,
    templateId: String,
    fragment: SeeMoreFragment,
    userTemplateImage: String,
    templateItem: TemplateItems,
) {
    // The activity is cast to MainActivity without a check, so any other host throws
    // ClassCastException.
    FaceDetector.detectFaces(
        activity as MainActivity, templateId, ActionTarget.TARGET,
        TemplateFaceCallback(fragment, userTemplateImage, activity, templateId),
        DaoAction(13, fragment, templateItem) as (Any) -> Unit,
        CloseCallback(fragment, 3)
    )
}
