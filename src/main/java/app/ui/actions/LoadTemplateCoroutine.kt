/*
 * Starts face detection for a chosen template. It turns the template's relative thumbnail and file
 * paths into full URLs, then hands detection the callbacks built from the template and fragment.
 */
package app.ui.actions

import api.ServerSettings
import androidx.fragment.app.FragmentActivity
import app.avatar.DaoAction
import ads.model.FaceDetector
import ads.model.ActionTarget as ImageRole
import app.ui.actions.ListLoadCallback as TemplateRequest
import com.gardevex.funswap.domain.models.TemplateItems
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment

suspend fun loadTemplateCoroutine(
    template: TemplateItems,
    activity: FragmentActivity,
    fragment: ChooseTemplateFragment
) {
    // This is plain concatenation, so the host string and the template path together must supply
    // any separator.
    val thumbnailUrlArg = ServerSettings.host("images") + template.thumbnail
    val imageUrlArg = ServerSettings.host("images") + template.file
    // Only the thumbnail URL is passed for detection itself, while the full image URL travels
    // inside the request object. The cast throws ClassCastException unless the activity is a
    // MainActivity.
    FaceDetector.detectFaces(
        (activity as MainActivity),
        thumbnailUrlArg,
        ImageRole.TARGET,
        TemplateRequest(imageUrlArg, fragment, activity, thumbnailUrlArg),
        DaoAction(8, template, fragment) as (Any) -> Unit,
        ChooseTemplateAction(fragment, 6)
    )
}
