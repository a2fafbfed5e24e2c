/*
 * Crops each detected face into the given folder, records the crops as target faces in shared
 * state, then builds a banner ad on the main thread for the see-more screen. collect does the
 * work; invoke lets the object be passed wherever a suspend block taking a scope is expected. The
 * shared AppState and AppConstants fields are reset before the crops are added, so faces from an
 * earlier run do not mix with these.
 */
package app.ui.actions

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.mlkit.vision.face.Face as FaceDetectionResult
import kotlinx.coroutines.CoroutineScope
import app.locale.AppConstants
import app.locale.AppState
import app.locale.UiHelpers
import app.ui2.DialogHostFragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.gardevex.funswap.domain.models.TargetToSourceFace
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CollectTargetFaces(
    private val sourceUrl: String,
    private val items: List<FaceDetectionResult>,
    private val seeMoreFragment: SeeMoreFragment,
    private val activity: FragmentActivity,
    private val folder: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        AppState.sharedFilePath = sourceUrl
        AppConstants.faceSwapNote = ""
        AppConstants.targetToSourceFaces.clear()
        val count = items.size
        // A face whose crop returns null is skipped, but each kept face stores its position in
        // items; with three faces and the second failing, indexes 0 and 2 are recorded.
        for (idx in 0 until count) {
            val path = seeMoreFragment.cropFaceAndSave(activity, folder, items[idx])
            if (path != null) {
                AppConstants.targetToSourceFaces.add(
                    TargetToSourceFace(path, idx, "", -1)
                )
            }
        }
        withContext(Dispatchers.Main) {
            UiHelpers.invokeSafely {
                // The fragment can be detached by the time the crops finish, and requireContext
                // would throw then.
                if (seeMoreFragment.isAdded) {
                    try {
                        val dio = DialogHostFragment.createAdManagerAdRequestBuilder().build()
                        val context: Context = seeMoreFragment.requireContext()
                        AppConstants.mAdManagerAdView = AdManagerAdView(context)
                        val adView = AppConstants.mAdManagerAdView
                        adView.setAdSizes(AdSize.BANNER)
                        adView.setAdUnitId("YOUR_AD_UNIT_ID")
                        adView.loadAd(dio)
                        // The listener is set after loadAd; the view joins the banner container
                        // only once an ad has loaded and the fragment is still attached.
                        adView.setAdListener(object : AdListener() {
                            override fun onAdLoaded() {
                                if (seeMoreFragment.isAdded) {
                                    val container = seeMoreFragment.binding!!.bannerContainer
                                    container.addView(adView)
                                }
                            }

                            override fun onAdFailedToLoad(adError: LoadAdError) {
                            }

                            override fun onAdClicked() {}
                            override fun onAdImpression() {}
                        })
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
