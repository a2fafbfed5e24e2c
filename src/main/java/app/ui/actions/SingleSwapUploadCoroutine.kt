package app.ui.actions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.generation.SwapFaceCoroutine
import app.locale.AppConstants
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
        // An empty base URL stops here, before any event is sent or swap started.
        if (baseUrlLength <= 0) return

        // The swap event finishes on the main thread before the arguments are prepared.
        withContext(Dispatchers.Main) { SwapFaceEventCoroutine(activity, owner, targetImagePath).run() }

        val viewModel = owner.getResultViewModel()

        // Every argument, fixed values included, goes through the same Hc.x_2.d call before
        // reaching SwapFaceCoroutine.
        val sourceImage = Hc.x_2.d(null, sourceImagePath)
        val targetImage = Hc.x_2.d(null, targetImagePath)

        val referenceFacePosition =
            Hc.x_2.d(null, "0")

        val faceAnalyzerOrder =
            Hc.x_2.d(null, "left-right")
        val multipleFaces = Hc.x_2.d(null, "false")

        val apiKey =
            Hc.x_2.d(null, AppConstants.apiKey)

        val packageNameValue =
            Hc.x_2.d(null, (activity as MainActivity).packageName)
        val tzIdentifier =
            Hc.x_2.d(null, TimeZone.getDefault().id)

        // The swap runs in the result view model's scope, so it outlives this call and is
        // cancelled when that view model is cleared.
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
