/*
 * Pushes a source and a target image to the face-swap service's faceFusionPush endpoint on the IO
 * dispatcher, together with the source and target face indexes, model name, output format, image
 * quality and mask, all as request bodies in that order.
 */
package app.remote

import okhttp3.RequestBody
import api.FaceSwapService
import com.gardevex.funswap.domain.models.SwapResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun swapFaceWithOptions(
    faceSwapService: FaceSwapService,
    sourceImage: RequestBody,
    targetImage: RequestBody,
    sourceFaceIndex: RequestBody,
    targetFaceIndex: RequestBody,
    modelName: RequestBody,
    outputFormat: RequestBody,
    imageQuality: RequestBody,
    mask: RequestBody
): SwapResponse {
    return withContext(Dispatchers.IO) {
        val response =
            faceSwapService.faceFusionPush(
                sourceImage,
                targetImage,
                sourceFaceIndex,
                targetFaceIndex,
                modelName,
                outputFormat,
                imageQuality,
                mask
            )
        // A null body on a 2xx status counts as a failure, so the !! below cannot throw.
        if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw Exception("API call failed: ${response.message()}")
        }
    }
}
