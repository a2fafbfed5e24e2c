/*
 * Reacts to a new pre-signed upload URL. On a non-null value it records the image URL, sets
 * AppState.isPremium and shows a success toast, then runs either the premium follow-up or the
 * fallback action it was given. It finishes by clearing the storage response and detaching the
 * fragment's storage observer; a null value changes nothing.
 */
package app.ui.actions

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.gardevex.funswap.domain.models.PreSignedUrl
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment
import app.ads.NativeAdPreloader
import app.ads.PremiumState
import app.config.AdConfig2
import app.locale.AppConstants
import app.locale.AppState
import app.locale.UiHelpers
import app.ui.actions.UiStateObserver as ImagesObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadUrlObserver(
    val `$fragment`: UploadTabFragment,
    val `$fallbackAction`: () -> Unit,
    val `$activity`: FragmentActivity
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The cast accepts null, but any other value that is not a PreSignedUrl throws
        // ClassCastException.
        val uploadUrl = value as PreSignedUrl?
        if (uploadUrl != null) {
            val fragment = `$fragment`
            if (AppState.isSubscribed) {
                run {
                    // Subscribed users also start observing the image list, bound to the view
                    // lifecycle so that the observer ends with the view.
                    val listener = ImagesObserver(fragment, 2)
                    fragment.imagesListener = listener
                    fragment.getUploadViewModel().images.observe(fragment.viewLifecycleOwner, listener)
                }
            }
            // Plain concatenation: no separator is inserted between the base URL and the image
            // path.
            AppConstants.uploadedImageUrl =
                "${AdConfig2.imageBaseUrl}${uploadUrl.data.image}"
            AppState.isPremium = true
            val main = Dispatchers.Main
            val coroutineScope = fragment.coroutineScope
            val activity = `$activity`
            CoroutineScope(main + coroutineScope).launch {
                Toast.makeText(activity, "Upload successful!", Toast.LENGTH_SHORT).show()
            }
            if (PremiumState.isPremium) {
                // On the premium path, any preloaded exit ad is dropped, with its slot cleared on
                // the main dispatcher.
                CoroutineScope(main).launch {
                    NativeAdPreloader.exitNativeAd = null
                }
                if (AppState.isPremium) {
                    val deviceId = AppState.deviceId
                    if (deviceId != null) {
                        AppState.backgroundImage = deviceId
                        UiHelpers.invokeSafely(
                            UploadTabAction2(activity, fragment, 3)
                        )
                    }
                    CoroutineScope(Dispatchers.IO + coroutineScope).launch {
                        fragment.logUploadViewState()
                    }
                }
            } else {
                // On the non-premium path only the caller's fallback runs, so the background
                // image, UploadTabAction2 and view-state logging steps are skipped.
                `$fallbackAction`.invoke()
            }
            // Cleanup runs on both paths once the branches above have started, so coroutines
            // launched earlier may still be pending.
            fragment.getStorageUrlViewModel().clearStorageResponse()
            val storageCallback = fragment.storageCallback
            if (storageCallback != null) {
                fragment.getStorageUrlViewModel().storageUrlResult.removeObserver(storageCallback)
            }
        }
    }
}
