package app.remote

import okhttp3.RequestBody as T_2
import api.FaceSwapService
import com.gardevex.funswap.domain.models.SwapResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun swapFaceAlt(
    faceSwapService: FaceSwapService,
    sourceImage: T_2,
    targetImage: T_2,
    modelName: T_2,
    imageFormat: T_2,
    imageQuality: T_2,
    swapLimit: T_2,
    index: T_2,
    event: T_2
): SwapResponse {
    return withContext(Dispatchers.IO) {
        // The request goes to swapVideo, with all eight values passed by position in the order
        // declared above.
        val response =
            faceSwapService.swapVideo(
                sourceImage,
                targetImage,
                modelName,
                imageFormat,
                imageQuality,
                swapLimit,
                index,
                event
            )
        // Throws with the response message unless the status is 2xx and the body is non-null.
        if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw Exception("API call failed: ${response.message()}")
        }
    }
}
