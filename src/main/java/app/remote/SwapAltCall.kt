/*
 * Sends a source and a target image plus six more multipart fields to the face-swap service's
 * swapVideo endpoint on the IO dispatcher. The arguments are positional, so index and event must
 * stay last.
 */
package app.remote

import okhttp3.RequestBody
import api.FaceSwapService
import com.gardevex.funswap.domain.models.SwapResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun swapFaceAlt(
    faceSwapService: FaceSwapService,
    sourceImage: RequestBody,
    targetImage: RequestBody,
    modelName: RequestBody,
    imageFormat: RequestBody,
    imageQuality: RequestBody,
    swapLimit: RequestBody,
    index: RequestBody,
    event: RequestBody
): SwapResponse {
    return withContext(Dispatchers.IO) {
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
        // Success needs both a 2xx status and a non-null body; anything else throws with the HTTP
        // status message.
        if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw Exception("API call failed: ${response.message()}")
        }
    }
}
