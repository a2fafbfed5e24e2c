/*
 * LiveData observer for the multi-swap fragment's upload results, with kind selecting which result
 * it handles. Kind 0 takes a PreSignedUrl, records the face image URL and starts
 * MultiSwapLoadCoroutine. Other kinds take a URL string, set isSwapEnabled and start
 * multiSwapBunnyCoroutine. Each branch then clears its stored response and removes the observer
 * held in the fragment's field.
 */
package app.ui.actions

import androidx.lifecycle.Observer
import app.config.AdConfig2
import app.locale.AppConstants
import com.gardevex.funswap.domain.models.PreSignedUrl
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("MagicNumber")
class MultiSwapResultObserver(
    val fragment: MultiSwapFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val res = value as PreSignedUrl?
                res?.let {
                    val json = it.toString()
                    AppConstants.selectedImageFaceUrl = AdConfig2.UPLAOD_URL + it.data.image
                    // The fragment's scope context is merged with the IO dispatcher, so the load
                    // runs off the main thread.
                    CoroutineScope(Dispatchers.IO + fragment.scope).launch {
                        MultiSwapLoadCoroutine(fragment, json).invoke(this)
                    }
                }
                // Clean up the observer after handling it
                fragment.storageViewModel.clearStorageResponse()
                fragment.storageUrlObserver?.let {
                    fragment.storageViewModel.storageUrlResult.removeObserver(it)
                }
            }
            else -> {
                val res = value as String?
                res?.let {
                    fragment.isSwapEnabled = true
                    CoroutineScope(Dispatchers.IO + fragment.scope).launch {
                        multiSwapBunnyCoroutine(fragment, it)
                    }
                }
                // Clean up the observer
                fragment.storageViewModel.clearBunnyResponse()
                fragment.bunnyUrlObserver?.let {
                    fragment.storageViewModel.bunnyUrlResult.removeObserver(it)
                }
            }
        }
    }
}
