/*
 * Runs one avatar generation request on the IO dispatcher and returns the parsed body, or throws
 * when it fails. The caller's values pass straight through in order, with a fixed false in the
 * fourth position and seed passed by name.
 */
package app.remote

import okhttp3.RequestBody
import api.AvatarService
import com.gardevex.funswap.domain.models.AvatarGenerationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun generateAvatar(
    avatarService: AvatarService,
    prompt: RequestBody,
    numImages: Int,
    aspectRatio: Int,
    imageStrength: Double,
    cfgScale: Double,
    inferenceSteps: Int,
    seed: Int
): AvatarGenerationResponse {
    return withContext(Dispatchers.IO) {
        val response = avatarService.generateAvatar(
            prompt,
            numImages,
            aspectRatio,
            false,
            imageStrength,
            cfgScale,
            inferenceSteps,
            seed = seed
        )
        // A 2xx status with a null body still counts as a failure and ends in the exception below.
        if (response.isSuccessful && response.body() != null) {
            response.body()!!
        } else {
            throw Exception("API call failed: ${response.message()}")
        }
    }
}
