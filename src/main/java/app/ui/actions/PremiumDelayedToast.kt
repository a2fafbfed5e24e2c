/*
 * Waits 100 ms, then moves from the premium screen to the saved-image screen, runs the fragment's
 * country check and shows a short coming-soon toast on the given activity.
 */
package app.ui.actions

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.ui2.DialogHostFragment
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.Premium50Fragment
import kotlinx.coroutines.delay

class PremiumDelayedToast(private val fragment: Premium50Fragment, private val activity: FragmentActivity) {
    suspend operator fun invoke() {
        // Cancelling the coroutine during this wait skips all three steps.
        delay(100)
        DialogHostFragment.navigateTo(fragment, R.id.premium50fragment, R.id.savedImageFragment, 4)
        fragment.checkCountry()
        Toast.makeText(activity, fragment.getString(R.string.coming_soon), Toast.LENGTH_SHORT).show()
    }
}
