/*
 * Sends an image and its upscale options, all as request bodies, to the upscale service on the IO
 * dispatcher and returns the parsed EnhanceUpScaleResponse.
 */
package app.remote

import okhttp3.RequestBody
import api.UpscaleService
import com.gardevex.funswap.domain.models.EnhanceUpScaleResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun enhanceUpScale(
    upscaleService: UpscaleService,
    image: RequestBody,
    modelName: RequestBody,
    enhancedResolution: RequestBody,
    restoreFaces: RequestBody
): EnhanceUpScaleResponse {
    return withContext(Dispatchers.IO) {
        val response = upscaleService.enhanceUpscale(image, modelName, enhancedResolution, restoreFaces)
        // Any non-2xx status or an empty body raises a plain Exception carrying the HTTP status
        // message.
        if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw Exception("API call failed: ${response.message()}")
        }
    }
}
