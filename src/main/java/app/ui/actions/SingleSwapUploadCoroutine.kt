/*
 * Sends a face-swap request built from two image paths through the result view model. First it
 * runs the swap event coroutine on the main thread and waits for it. Then it wraps each form value
 * as an OkHttp request body with no media type. Finally it starts SwapFaceCoroutine in the view
 * model's scope, so the request belongs to the view model and can outlive this call.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.generation.SwapFaceCoroutine
import app.locale.AppConstants
import okhttp3.RequestBody
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.TimeZone

class SingleSwapUploadCoroutine(
    private val activity: FragmentActivity,
    private val owner: SingleSwapFragment,
    private val sourceImagePath: String,
    private val targetImagePath: String,
) {
    suspend fun run() {
        val baseUrlLength = AppConstants.baseUrl.length
        // When no base URL is configured, nothing runs, not even the event coroutine.
        if (baseUrlLength <= 0) return

        // withContext suspends until the event coroutine finishes, so the request bodies are built
        // only afterwards.
        withContext(Dispatchers.Main) { SwapFaceEventCoroutine(activity, owner, targetImagePath).invoke(this) }

        val viewModel = owner.resultViewModel

        val sourceImage = RequestBody.create(null, sourceImagePath)
        val targetImage = RequestBody.create(null, targetImagePath)

        // Fixed options: reference face position 0, left-right face order, and multiple faces set
        // to false.
        val referenceFacePosition =
            RequestBody.create(null, "0")

        val faceAnalyzerOrder =
            RequestBody.create(null, "left-right")
        val multipleFaces = RequestBody.create(null, "false")

        val apiKey =
            RequestBody.create(null, AppConstants.apiKey)

        val packageNameValue =
            RequestBody.create(null, (activity as MainActivity).packageName)
        // Sends the device's default time zone id, such as Europe/Paris.
        val tzIdentifier =
            RequestBody.create(null, TimeZone.getDefault().id)

        // launch returns at once, so run completes before the swap request does.
        viewModel.viewModelScope.launch {
            SwapFaceCoroutine(
                viewModel,
                sourceImage,
                targetImage,
                referenceFacePosition,
                faceAnalyzerOrder,
                multipleFaces,
                apiKey,
                packageNameValue,
                tzIdentifier
            ).run()
        }
    }
}
