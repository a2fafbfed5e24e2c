/*
 * Declares the avatar API calls as suspend functions that return Retrofit Response wrappers, so
 * callers read the HTTP status and error body themselves instead of catching exceptions for
 * non-2xx answers.
 */
package api

import com.gardevex.funswap.domain.models.AvatarGenerationResponse
import com.gardevex.funswap.domain.models.AvatarStylesResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The AI-avatar API (base `ServerSettings.baseUrl("beta")`): styles and generation. */
interface AvatarService {
    @GET("avatar/styles")
    suspend fun fetchAvatarStyles(): Response<AvatarStylesResponse>

    /**
     * Each scalar part is sent as its own form part through the registered converter; only prompt
     * arrives as a prebuilt RequestBody.
     */
    @Multipart
    @POST("avatar/generate")
    suspend fun generateAvatar(
        @Part("prompt") prompt: RequestBody,
        @Part("num_images") numImages: Int,
        @Part("aspect_ratio") aspectRatio: Int,
        @Part("watermark") watermark: Boolean,
        @Part("image_strength") imageStrength: Double,
        @Part("cfg_scale") cfgScale: Double,
        @Part("inference_steps") inferenceSteps: Int,
        @Part("seed") seed: Int,
    ): Response<AvatarGenerationResponse>
}
