/*
 * Asks the upload view model to delete the given source URL. On the main thread, it then clears
 * that URL from every target face and disables the swap button.
 */
package app.ui.actions

import android.content.res.ColorStateList
import androidx.fragment.app.FragmentActivity
import app.avatar.SwapRequest
import app.locale.AppConstants
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resolveSourceSelection(
    fragment: MultiSwapFragment,
    sourceItem: SwapRequest,
    activity: FragmentActivity
) {
    // The delete runs in the caller's context. Only the adapter and button changes switch to
    // Dispatchers.Main.
    fragment.uploadViewModel.deleteUserUpload(sourceItem.sourceUrl)
    withContext(Dispatchers.Main) {
        fragment.resultAdapter.selectedPosition = -1
        val faces = AppConstants.targetToSourceFaces
        // Every face whose sourceUrl matches is reset to an empty string, not only the first one.
        for (i in faces.indices) {
            if (faces[i].sourceUrl == sourceItem.sourceUrl) {
                faces[i].sourceUrl = ""
            }
        }
        fragment.faceAdapter.submitList(AppConstants.targetToSourceFaces)
        fragment.binding!!.swapButton.backgroundTintList =
            ColorStateList.valueOf(activity.getColor(R.color.ic_launcher_background))
        fragment.binding!!.swapButton.isEnabled = false
    }
}
