/*
 * Declares the template fetches and face-swap uploads, plus a raw PUT of a body to a CDN folder.
 * Every call suspends and returns Retrofit's Response, so status checks are left to the caller.
 * One interface serves two base URLs, so each method only reaches its endpoint on the client built
 * for its host.
 */
package api

import com.gardevex.funswap.domain.models.BunnyResponse
import com.gardevex.funswap.domain.models.SpecificTemplatesResponse
import com.gardevex.funswap.domain.models.SwapResponse
import com.gardevex.funswap.domain.models.TemplatesResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** The face-swap API (templates and swaps, base `ServerSettings.baseUrl("alpha")`) and the face CDN upload. */
interface FaceSwapService {
    /**
     * A null type or language leaves that parameter out of the URL, because Retrofit skips null
     * query values; isPrmh is always sent as true or false.
     */
    @GET("templates")
    suspend fun fetchTemplates(
        @Query("type") type: String?,
        @Query("isPrmh") isPrmh: Boolean,
        @Query("language") language: String?,
    ): Response<TemplatesResponse>

    /**
     * Paging uses a page number and a page size: page 2 with limit 20 asks for the second block of
     * twenty. A null search drops the filter.
     */
    @GET("templates/category")
    suspend fun fetchSpecificTemplates(
        @Query("categoryId") categoryId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("isFeatured") isFeatured: Boolean,
        @Query("search") search: String?,
        @Query("isPremium") isPremium: Boolean,
        @Query("language") language: String?,
    ): Response<SpecificTemplatesResponse>

    /**
     * The multi swap sends no reference_face_position or multiple_faces parts, unlike the video
     * and single swaps. Every part is a prebuilt RequestBody, so the caller sets each part's media
     * type.
     */
    @Multipart
    @POST("swap/multi")
    suspend fun swapMultipleFaces(
        @Part("sourceImage") sourceImage: RequestBody,
        @Part("targetImage") targetImage: RequestBody,
        @Part("api_key") apiKey: RequestBody,
        @Part("packagename") packageName: RequestBody,
        @Part("time_zone") timeZone: RequestBody,
        @Part("face_analyzer_order") faceAnalyzerOrder: RequestBody,
    ): Response<SwapResponse>

    /**
     * swapVideo and faceFusionPush take the same eight parts in the same order and differ only in
     * path, so picking the wrong one compiles and simply reaches the other endpoint.
     */
    @Multipart
    @POST("swap/video")
    suspend fun swapVideo(
        @Part("sourceImage") sourceImage: RequestBody,
        @Part("targetImage") targetImage: RequestBody,
        @Part("reference_face_position") referenceFacePosition: RequestBody,
        @Part("face_analyzer_order") faceAnalyzerOrder: RequestBody,
        @Part("multiple_faces") multipleFaces: RequestBody,
        @Part("api_key") apiKey: RequestBody,
        @Part("packagename") packageName: RequestBody,
        @Part("time_zone") timeZone: RequestBody,
    ): Response<SwapResponse>

    @Multipart
    @POST("swap/single")
    suspend fun faceFusionPush(
        @Part("sourceImage") sourceImage: RequestBody,
        @Part("targetImage") targetImage: RequestBody,
        @Part("reference_face_position") referenceFacePosition: RequestBody,
        @Part("face_analyzer_order") faceAnalyzerOrder: RequestBody,
        @Part("multiple_faces") multipleFaces: RequestBody,
        @Part("api_key") apiKey: RequestBody,
        @Part("packagename") packageName: RequestBody,
        @Part("time_zone") timeZone: RequestBody,
    ): Response<SwapResponse>

    /** Raw upload to the face CDN folder; called on the client of [AdLoaderHolder.faceSwapApi]. */
    @PUT("fs_faces/{folder}")
    suspend fun uploadFace(@Path("folder") folder: String, @Body body: RequestBody): Response<BunnyResponse>
}
