/*
 * Declares the single enhance call, which posts four prebuilt parts as one multipart request and
 * returns the Response without throwing, so the caller reads the status and body.
 */
package api

import com.gardevex.funswap.domain.models.EnhanceUpScaleResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The AI enhance / upscale API (base `ServerSettings.baseUrl("epsilon")`). */
interface UpscaleService {
    @Multipart
    @POST("enhance")
    suspend fun enhanceUpscale(
        @Part("time_zone") timeZone: RequestBody,
        @Part("packagename") packageName: RequestBody,
        @Part("api_key") apiKey: RequestBody,
        @Part("image") image: RequestBody,
    ): Response<EnhanceUpScaleResponse>
}
