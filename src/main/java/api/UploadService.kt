package api

import com.gardevex.funswap.domain.models.PreSignedUrl
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The storage upload API (base `ServerSettings.baseUrl("gamma")`): stores a picture and answers its path. */
interface UploadService {
    @Multipart
    @POST("storage/upload")
    suspend fun requestUploadUrl(
        @Part image: MultipartBody.Part,
        @Part("folder") folder: RequestBody,
        @Part("slot") slot: RequestBody,
    ): Response<PreSignedUrl>
}
