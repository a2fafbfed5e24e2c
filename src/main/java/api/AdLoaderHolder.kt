package api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Holds the face-CDN client (a [FaceSwapService] on `ServerSettings.host("cdn")`) that RemoteFileRepository uploads with. */
object AdLoaderHolder {
    private var built: Pair<String, Lazy<FaceSwapService>>? = null

    /** Built on first use, and again only when the setting points the CDN host elsewhere. */
    val faceSwapApi: Lazy<FaceSwapService>
        @Synchronized get() {
            val base = ServerSettings.host("cdn") + "/"
            built?.let { if (it.first == base) return it.second }
            val api = lazy {
                Retrofit.Builder().baseUrl(base).client(OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create()).build().create(FaceSwapService::class.java)
            }
            built = base to api
            return api
        }
}
