package api

import com.gardevex.funswap.domain.models.GhibliResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The ghibli-style API (base `ServerSettings.baseUrl("delta")`); [token] is the signed token of app.auth.TokenSigner. */
interface GhibliService {
    @Multipart
    @POST("ghibli/generate")
    suspend fun generateGhibli(
        @Header("Authorization") token: String,
        @Part("image") image: RequestBody,
    ): Response<GhibliResponse>
}
