/*
 * After a 100 ms pause, navigates from the premium screen using the variants-dialog action and
 * then shows a short toast with the upload_video text. Because delay is cancellable, a cancelled
 * coroutine does neither.
 */
package app.ui.actions

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.Premium30Fragment
import kotlinx.coroutines.delay
import app.ui2.DialogHostFragment

suspend fun delayedToast(fragment: Premium30Fragment, appContext: FragmentActivity) {
    delay(100)
    DialogHostFragment.navigateTo(
        fragment,
        actionId = null,
        action = R.id.action_generationWaitingFragment_to_variantsDialogFragment,
        mask = 5
    )
    Toast.makeText(
        appContext,
        fragment.getString(R.string.upload_video),
        Toast.LENGTH_SHORT,
    ).show()
}
