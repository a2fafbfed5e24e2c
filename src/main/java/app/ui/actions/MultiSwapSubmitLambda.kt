/*
 * Either submits a multi-face swap or attaches the multi-swap screen to its host activity,
 * depending on mode. Mode 0 checks the swap allowance or premium status and requires an image plus
 * at least one face with a source. It then packs the selected faces and device details into eight
 * request parts, stores them on the fragment and starts the swap. The two branches of mode 0
 * differ only by whether the shared path is a URL, which picks the limit key, the flag passed to
 * the limit check and the logged event names. Any other mode calls bindHostFragment on the
 * activity.
 */
package app.ui.actions

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.ads.PremiumState
import app.config.AdConfig2
import app.locale.AppConstants
import app.locale.AppPreferences
import app.locale.AppState
import app.ui.callbacks.ImageFactory
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.SwapFacesByTextAndText
import com.gardevex.funswap.domain.models.TargetToSourceFace
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

/**
 * mode, activity and fragment are fixed at construction. invoke may run any number of times and
 * rereads AppConstants and AppState on each call.
 */
internal class MultiSwapSubmitLambda(
    val mode: Int,
    val activity: FragmentActivity,
    val fragment: MultiSwapFragment,
) : Function0<Any?> {
    /**
     * Argument order alone selects the mode. Fragment first gives mode 0, which submits; activity
     * first gives mode 1, which binds the fragment to MainActivity.
     */
    constructor(fragment: MultiSwapFragment, activity: FragmentActivity) : this(0, activity, fragment)

    constructor(activity: FragmentActivity, fragment: MultiSwapFragment) : this(1, activity, fragment)

    override fun invoke(): Any? {
        when (this.mode) {
            0 -> {
                AppState.isMultiSwap = AppConstants.getImagePath()
                AppPreferences.getSessionElapsedMillis(this.activity)
                val sharedPath = AppState.getSharedFilePath()
                // A shared path starting with http, which also covers https, takes the template
                // branch. Any other path takes the custom-image branch.
                val isUrl = sharedPath.startsWith("http")
                val activity = this.activity
                if (!isUrl) {
                    // component1() is the first value of the limit-check result. The swap goes
                    // ahead if that value is true or the user is premium; otherwise
                    // showNoInternetAndReset is called instead.
                    val checkFaceSwapLimit = AppPreferences.checkFaceSwapLimit(
                        activity, AdConfig2.IMAGE_SWAP_LIMIT, true)
                    if (checkFaceSwapLimit.component1() || PremiumState.getIsPremium()) {
                        // Proceed only when an image is set and at least one face has a source
                        var hasSource = false
                        // An empty image path skips the face scan. hasSource then stays false, and
                        // the select-face toast is shown even if some faces have sources.
                        if (AppConstants.getImagePath().length > 0) {
                            val selectedFaces = AppConstants.getSelectedFaces()
                            val iterator = selectedFaces.iterator()
                            while (iterator.hasNext()) {
                                if ((iterator.next() as TargetToSourceFace).sourceUrl.length > 0) {
                                    hasSource = true
                                    break
                                }
                            }
                        }
                        if (hasSource) {
                            // The cast throws ClassCastException if any activity other than
                            // MainActivity hosts the fragment.
                            val mainActivity = activity as MainActivity
                            mainActivity.logSessionEvent("multi_swap_from_custom")
                            val jsonArray = JSONArray()
                            val size = AppConstants.getSelectedFaces().size
                            // Only faces with a non-empty sourceUrl are added, but each keeps its
                            // index in the full list. For faces with sources empty, a.jpg and
                            // empty, the array is [{source_path: a.jpg, reference_face_position:
                            // 1}].
                            for (i in 0 until size) {
                                val faces = AppConstants.getSelectedFaces()
                                if ((faces.get(i) as TargetToSourceFace).sourceUrl.length > 0) {
                                    val jsonObject = JSONObject()
                                    jsonObject.put("source_path", (faces.get(i) as TargetToSourceFace).sourceUrl)
                                    jsonObject.put("reference_face_position", i)
                                    jsonArray.put(jsonObject)
                                }
                            }
                            val sourcesJson = jsonArray.toString()
                            // The eight parts are passed to SwapFacesByTextAndText by position, so
                            // their order here must match its constructor. The literals 0,
                            // left-right and true are sent unchanged on every request.
                            val sourcesPart = ImageFactory.createPart(null, sourcesJson)
                            val imagePart = ImageFactory.createPart(null, AppConstants.getImagePath())
                            val zeroPart = ImageFactory.createPart(null, "0")
                            val directionPart = ImageFactory.createPart(null, "left-right")
                            val flagPart = ImageFactory.createPart(null, "true")
                            val tokenPart = ImageFactory.createPart(null, AppConstants.getApiToken())
                            val packageName = mainActivity.getPackageName()
                            val packagePart = ImageFactory.createPart(null, packageName)
                            // The device's default time zone ID, such as Europe/Berlin, is sent as
                            // its own part.
                            val id = TimeZone.getDefault().getID()
                            val timeZonePart = ImageFactory.createPart(null, id)
                            val swapFaces = SwapFacesByTextAndText(
                                sourcesPart,
                                imagePart,
                                zeroPart,
                                directionPart,
                                flagPart,
                                tokenPart,
                                packagePart,
                                timeZonePart
                            )
                            // The request is stored on the fragment and the saved flag is set
                            // before startSwap is called.
                            this.fragment.swapFaces = swapFaces
                            AppState.setSaved(true)
                            this.fragment.startSwap()
                        } else {
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(activity, this.fragment.getString(R.string.select_face_str), 0).show()
                        }
                    } else {
                        this.fragment.showNoInternetAndReset()
                    }
                } else {
                    // Template path: the same flow as the custom branch, but checked against
                    // TEMPLATE_SWAP_LIMIT with the flag false.
                    val checkFaceSwapLimit2 = AppPreferences.checkFaceSwapLimit(
                        activity, AdConfig2.TEMPLATE_SWAP_LIMIT, false)
                    if (checkFaceSwapLimit2.component1() || PremiumState.getIsPremium()) {
                        var hasSource = false
                        if (AppConstants.getImagePath().length > 0) {
                            val selectedFaces = AppConstants.getSelectedFaces()
                            val iterator = selectedFaces.iterator()
                            while (iterator.hasNext()) {
                                if ((iterator.next() as TargetToSourceFace).sourceUrl.length > 0) {
                                    hasSource = true
                                    break
                                }
                            }
                        }
                        if (hasSource) {
                            val mainActivity = activity as MainActivity
                            mainActivity.logSessionEvent("multi_swap_from_template")
                            // When a style is selected, a second event naming it is logged after
                            // the generic template event. For the style retro, for example, the
                            // event is multi_swap_from_retro_temp.
                            val selectedStyle = AppState.getSelectedStyle()
                            if (selectedStyle != null) {
                                mainActivity.logSessionEvent("multi_swap_from_" + selectedStyle + "_temp")
                            }
                            val jsonArray = JSONArray()
                            val size = AppConstants.getSelectedFaces().size
                            for (i in 0 until size) {
                                val faces = AppConstants.getSelectedFaces()
                                if ((faces.get(i) as TargetToSourceFace).sourceUrl.length > 0) {
                                    val jsonObject = JSONObject()
                                    jsonObject.put("source_path", (faces.get(i) as TargetToSourceFace).sourceUrl)
                                    jsonObject.put("reference_face_position", i)
                                    jsonArray.put(jsonObject)
                                }
                            }
                            val sourcesJson = jsonArray.toString()
                            val sourcesPart = ImageFactory.createPart(null, sourcesJson)
                            val imagePart = ImageFactory.createPart(null, AppConstants.getImagePath())
                            val zeroPart = ImageFactory.createPart(null, "0")
                            val directionPart = ImageFactory.createPart(null, "left-right")
                            val flagPart = ImageFactory.createPart(null, "true")
                            val tokenPart = ImageFactory.createPart(null, AppConstants.getApiToken())
                            val packageName = mainActivity.getPackageName()
                            val packagePart = ImageFactory.createPart(null, packageName)
                            val id = TimeZone.getDefault().getID()
                            val timeZonePart = ImageFactory.createPart(null, id)
                            val swapFaces = SwapFacesByTextAndText(
                                sourcesPart,
                                imagePart,
                                zeroPart,
                                directionPart,
                                flagPart,
                                tokenPart,
                                packagePart,
                                timeZonePart
                            )
                            this.fragment.swapFaces = swapFaces
                            AppState.setSaved(true)
                            this.fragment.startSwap()
                        } else {
                            Toast.makeText(activity, this.fragment.getString(R.string.select_face_str), 0).show()
                        }
                    } else {
                        this.fragment.showNoInternetAndReset()
                    }
                }
                return Unit
            }
            else -> {
                // Every mode other than 0, including the 1 set by the secondary constructor, binds
                // this fragment to the host. The cast throws if the activity is not a
                // MainActivity.
                val mainActivity = this.activity
                mainActivity as MainActivity
                mainActivity.bindHostFragment(this.fragment)
                return Unit
            }
        }
    }
}
