/*
 * Observes SingleSwapFragment's two upload answers on its storage view model. Kind 0 records the
 * CDN url as the uploaded image and runs SingleSwapClickAction with it. It then marks the swap
 * button tinted and queues SingleSwapClickHandler step 14 on the main thread. The other kind
 * builds the media url, flags the storage url as loaded and queues step 15.
 */
package app.ui.actions

import androidx.lifecycle.Observer
import app.config.AdConfig2
import app.locale.AppConstants
import app.locale.AppState
import app.locale.UiHelpers
import com.gardevex.funswap.domain.models.PreSignedUrl
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * SingleSwapFragment's upload answers, each handled once. [kind] 0: the picked face's CDN url, the
 * swap's source; 1: the storage upload of the user's own picture, the swap's target.
 */
class UrlResultObserver(private val fragment: SingleSwapFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (value as String?)?.let {
                    AppConstants.uploadedImageUrl = it
                    UiHelpers.invokeSafely(SingleSwapClickAction(fragment, it, fragment.requireActivity()))
                    fragment.swapButtonTinted = true
                    CoroutineScope(Dispatchers.Main).launch { UiHelpers.invokeSafely(SingleSwapClickHandler(fragment, 14)) }
                }
                // This also runs for a null answer: the response is cleared, and the observer the
                // fragment stored is removed.
                fragment.storageUrlViewModel.clearBunnyResponse()
                fragment.bunnyUrlObserver?.let { fragment.storageUrlViewModel.bunnyUrlResult.removeObserver(it) }
            }
            else -> {
                (value as PreSignedUrl?)?.let {
                    // The url is plain concatenation, the base followed by the returned image
                    // name, with no separator added.
                    AppConstants.mediaUrl = AdConfig2.UPLAOD_URL + it.data.image
                    AppState.storageUrlLoaded = true
                    CoroutineScope(Dispatchers.Main).launch { UiHelpers.invokeSafely(SingleSwapClickHandler(fragment, 15)) }
                }
                fragment.storageUrlViewModel.clearStorageResponse()
                fragment.storageUrlObserver?.let { fragment.storageUrlViewModel.storageUrlResult.removeObserver(it) }
            }
        }
    }
}
