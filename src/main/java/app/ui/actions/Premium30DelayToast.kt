/*
 * Waits 100 ms, navigates from the premium fragment to the saved image destination, then shows a
 * short saved-in-gallery toast.
 */
package app.ui.actions

import com.gardevex.funswap.R
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.ui2.DialogHostFragment
import com.gardevex.funswap.presentation.ui.fragments.Premium30Fragment
import kotlinx.coroutines.delay

suspend fun premium30DelayToast(fragment: Premium30Fragment, activity: FragmentActivity) {
    delay(100)
    val destinationId = R.id.savedImageFragment
    DialogHostFragment.navigateTo(fragment, null, destinationId, 5)

    // Fragment.getString needs the fragment still attached after navigation, or it throws
    // IllegalStateException.
    val toastMessage = fragment.getString(R.string.saved_in_gallery)
    Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show()
}
