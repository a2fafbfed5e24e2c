package app.ui.actions

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.ui2.DialogHostFragment
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment
import kotlinx.coroutines.delay

class SwapResultDelayedToast(
    private val fragment: SwapResultFragment,
    private val activity: FragmentActivity
) {
    /**
     * Waits 100 ms, navigates with code 4 to the saved picture, then shows the
     * could-not-be-processed toast. Cancelling during the wait skips both steps.
     */
    suspend fun run() {
        delay(100L)
        val resultFragment = fragment
        DialogHostFragment.navigateTo(resultFragment, R.id.action_swapResultFragment_to_savedImageFragment, R.id.savedImageFragment, 4)
        Toast.makeText(
            activity,
            resultFragment.getString(R.string.button_could_not_be_processed),
            Toast.LENGTH_SHORT
        ).show()
    }
}
