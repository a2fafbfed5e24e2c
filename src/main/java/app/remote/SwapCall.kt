/*
 * Calls the face-swap service's swapMultipleFaces endpoint with six multipart fields on the IO
 * dispatcher and returns the parsed SwapResponse, or throws when the call fails.
 */
package app.remote

import api.FaceSwapService
import com.gardevex.funswap.domain.models.SwapResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

suspend fun swapFaces(
    faceSwapService: FaceSwapService,
    sourceImage: RequestBody,
    targetImage: RequestBody,
    modelName: RequestBody,
    imageFormat: RequestBody,
    imageQuality: RequestBody,
    swapLimit: RequestBody
): SwapResponse {
    return withContext(Dispatchers.IO) {
        val response =
            faceSwapService.swapMultipleFaces(
                sourceImage,
                targetImage,
                modelName,
                imageFormat,
                imageQuality,
                swapLimit
            )
        // The null check comes first, so the !! below cannot throw; a 2xx reply without a body
        // raises the exception instead.
        if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw Exception("API call failed: ${response.message()}")
        }
    }
}
