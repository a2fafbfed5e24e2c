package app.adapters2

import androidx.fragment.app.FragmentActivity
import app.avatar.SwapRequest
import app.locale.AppConstants
import app.locale.UiHelpers
import app.ui.actions.SingleSwapClickAction
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment
import databinding.FragmentSingleSwapBinding

/**
 * SingleSwapFragment's tap on an uploaded face ([kind] 7): the face becomes the swap's source, and the
 * swap button is enabled once the target is ready too.
 */
class SourceClickHandler(
    private val fragment: SingleSwapFragment,
    private val activity: FragmentActivity,
    private val binding: FragmentSingleSwapBinding,
    private val kind: Int,
) : (SwapRequest) -> Unit {
    override fun invoke(item: SwapRequest) {
        // A face still uploading has no url to swap with yet.
        if (item.uploadingProgress) return
        AppConstants.uploadedImageUrl = item.sourceUrl
        UiHelpers.invokeSafely(SingleSwapClickAction(fragment, item.sourceUrl, activity))
        fragment.swapButtonTinted = true
        if (fragment.storageReady) {
            binding.btnSwapFace.backgroundTintList = null
            binding.btnSwapFace.isEnabled = true
        }
    }
}
