package app.ui.actions

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment
import app.generation.SwapFaceVideoCoroutineBody
import app.data2.ValueProvider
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
        // Logging and UI updates run on the main thread and finish before any request part is
        // built.
        withContext(Dispatchers.Main + fragment.scope, eventCoroutine)
        val faceSwapViewModel = fragment.getPageViewModel()
        val createPartFromString = ValueProvider.createPartFromString(null, sourceUrl)
        val createPartFromString2 = ValueProvider.createPartFromString(null, targetUrl)
        // The parts are passed by position, so their order must match the parameters of
        // SwapFaceVideoCoroutineBody.
        val createPartFromString3 = ValueProvider.createPartFromString(null, "0")
        val createPartFromString4 = ValueProvider.createPartFromString(null, "left-right")
        val createPartFromString5 = ValueProvider.createPartFromString(null, "false")
        val createPartFromString6 = ValueProvider.createPartFromString(null, AppConstants.apiKey)
        // This cast throws if the activity is not a MainActivity.
        val createPartFromString7 = ValueProvider.createPartFromString(null, (activity as MainActivity).getPackageName())
        val id = TimeZone.getDefault().getID()
        val createPartFromString8 = ValueProvider.createPartFromString(null, id!!)
        Log.i("mvvmTAG", "swapFaceVideo: viewmodel")
        // The request is launched in viewModelScope and not awaited, so this coroutine returns as
        // soon as it starts.
        faceSwapViewModel.viewModelScope.launch(
            block = SwapFaceVideoCoroutineBody(faceSwapViewModel, createPartFromString, createPartFromString2, createPartFromString3, createPartFromString4, createPartFromString5, createPartFromString6, createPartFromString7, createPartFromString8)
        )
    }
}
