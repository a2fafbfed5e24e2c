/*
 * After a 100 ms pause, navigates from the free-trial fragment to the saved-image destination,
 * refreshes its UI, and shows a short "saved in gallery" toast.
 */
package app.ui.actions

import com.gardevex.funswap.R
import android.widget.Toast
import app.ui2.DialogHostFragment as NavigationHelper
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthHalloweenFragment
import kotlinx.coroutines.delay

suspend fun freeTrialToastCoroutine(
    fragment: FreeTrialMonthHalloweenFragment
) {
    delay(100)
    NavigationHelper.navigate(fragment, null, R.id.savedImageFragment, 4)
    fragment.updateUi()
    // activity is null once the fragment is detached, and then the toast is skipped, as it is for
    // any host other than MainActivity.
    fragment.activity?.let { activity ->
        if (activity !is MainActivity) return@let
        Toast.makeText(activity, fragment.getString(R.string.saved_in_gallery), Toast.LENGTH_SHORT)
            .show()
    }
}
