/*
 * Starts a face-swap video request for VideoSwapFragment. It first runs VideoSwapEventCoroutine on
 * the main dispatcher and waits for it to finish. It then wraps each request field as an okhttp
 * RequestBody and passes them all to the generation SwapFaceVideoCoroutine. That request runs in
 * the page view model's viewModelScope, so it is not cancelled with the scope given here.
 */
package app.ui.actions

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment
import app.generation.SwapFaceVideoCoroutine as SwapFaceVideoCoroutineBody
import okhttp3.RequestBody
import app.locale.AppConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.TimeZone

class SwapFaceVideoCoroutine(
    val fragment: VideoSwapFragment,
    val sourceUrl: String,
    val targetUrl: String,
    val activity: FragmentActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val eventCoroutine = VideoSwapEventCoroutine(activity, fragment)
        // withContext suspends until the event block returns, so the state change and analytics
        // events happen before any request part is built.
        withContext(Dispatchers.Main + fragment.scope, eventCoroutine)
        val faceSwapViewModel = fragment.getPageViewModel()
        // A null media type gives bodies with no content type. The parts are source URL, target
        // URL, "0", "left-right", "false", the API key, the package name and the time zone ID, and
        // they are passed on in this order.
        val createPartFromString = RequestBody.create(null, sourceUrl)
        val createPartFromString2 = RequestBody.create(null, targetUrl)
        val createPartFromString3 = RequestBody.create(null, "0")
        val createPartFromString4 = RequestBody.create(null, "left-right")
        val createPartFromString5 = RequestBody.create(null, "false")
        val createPartFromString6 = RequestBody.create(null, AppConstants.apiKey)
        // Throws ClassCastException if the activity is not a MainActivity.
        val createPartFromString7 = RequestBody.create(null, (activity as MainActivity).getPackageName())
        val id = TimeZone.getDefault().getID()
        // Sends the device's default time zone ID, such as "Europe/Paris", as the last part.
        val createPartFromString8 = RequestBody.create(null, id!!)
        Log.i("mvvmTAG", "swapFaceVideo: viewmodel")
        faceSwapViewModel.viewModelScope.launch {
            SwapFaceVideoCoroutineBody(faceSwapViewModel, createPartFromString, createPartFromString2, createPartFromString3, createPartFromString4, createPartFromString5, createPartFromString6, createPartFromString7, createPartFromString8).run()
        }
    }
}
