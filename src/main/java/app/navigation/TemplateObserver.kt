/*
 * Logs the payload delivered by one of the main view model's template LiveData sources and then
 * unregisters, so each instance reacts to a single value. The kind field chooses the branch: 0 to
 * 3 expect a TemplatesResponse from allTemplates, singleTemplates, multiTemplates or
 * videoTemplates, and any other kind expects an AvatarStylesResponse from avatarStyles. Removal
 * goes through the observer reference the activity stores for that source, which StartupAction
 * sets before observing.
 */
package app.navigation

import android.util.Log
import androidx.lifecycle.Observer
import com.gardevex.funswap.domain.models.AvatarStylesResponse
import com.gardevex.funswap.domain.models.TemplatesResponse
import com.gardevex.funswap.presentation.ui.activities.MainActivity

class TemplateObserver(val activity: MainActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val activity = this.activity
        when (kind) {
            0 -> {
                // A null value or one of another type makes this cast throw inside onChanged; the
                // same holds in every branch.
                val templatesResponse = value as TemplatesResponse
                Log.d(
                    "mvvmTAG",
                    "All templates loaded: " + templatesResponse.data
                )
                // Removal uses whichever observer the activity's field holds, not this instance;
                // if the field is null, this observer stays registered and logs every later value.
                val observer = activity.allTemplatesObserver
                if (observer != null) {
                    activity.mainViewModel.allTemplates.removeObserver(observer)
                }
            }

            1 -> {
                val templatesResponse2 = value as TemplatesResponse
                Log.d(
                    "mvvmTAG",
                    "Single templates loaded: " + templatesResponse2.data
                )
                val observer2 = activity.singleTemplatesObserver
                if (observer2 != null) {
                    activity.mainViewModel.singleTemplates.removeObserver(observer2)
                }
            }

            2 -> {
                val templatesResponse3 = value as TemplatesResponse
                Log.d(
                    "mvvmTAG",
                    "Multi templates loaded: " + templatesResponse3.data
                )
                val observer3 = activity.multiTemplatesObserver
                if (observer3 != null) {
                    activity.mainViewModel.multiTemplates.removeObserver(observer3)
                }
            }

            3 -> {
                val templatesResponse4 = value as TemplatesResponse
                Log.d(
                    "mvvmTAG",
                    "Video templates loaded: " + templatesResponse4.data
                )
                val observer4 = activity.videoTemplatesObserver
                if (observer4 != null) {
                    activity.mainViewModel.videoTemplates.removeObserver(observer4)
                }
            }

            else -> {
                val avatarStylesResponse = value as AvatarStylesResponse
                Log.d(
                    "mvvmTAG",
                    "Avatar templates loaded: " + avatarStylesResponse.data
                )
                val observer5 = activity.avatarStylesObserver
                if (observer5 != null) {
                    activity.mainViewModel.avatarStyles.removeObserver(observer5)
                }
            }
        }
    }
}
