package app.remote

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.LiveData
import api.AvatarService
import api.FaceSwapService
import api.GhibliService
import api.ServerSettings
import api.UploadService
import api.UpscaleService
import app.locale.AppPreferences
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServer

/** Starts the stand-in server for a test, points ServerSettings at it, and builds the app's services as CoreProviders does. */
class StandInServerRule : ExternalResource() {
    lateinit var server: StandInServer
    val client = OkHttpClient()

    override fun before() {
        server = StandInServer.start()
        ServerSettings.useServer(server.url)
        // A fresh install: the app's preferences outlive a test in AppPreferences' cache, so the open count an earlier test's app stored goes.
        AppPreferences.getPrefs(ApplicationProvider.getApplicationContext()).edit().remove("rating_status").commit()
    }

    override fun after() {
        ServerSettings.useServer(null)
        server.stop()
    }

    fun <T> service(name: String, type: Class<T>): T = Retrofit.Builder().baseUrl(ServerSettings.baseUrl(name)).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(type)

    fun eventSender() = EventSender(
        service("alpha", FaceSwapService::class.java), service("delta", GhibliService::class.java),
        service("epsilon", UpscaleService::class.java), service("beta", AvatarService::class.java),
    )

    fun fileRepository() = RemoteFileRepository(service("gamma", UploadService::class.java))

    /** The bytes the server serves at [url]. */
    fun download(url: String): ByteArray = client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    /** Runs the main looper until [data] holds a value (the view models post their results). */
    fun <T> await(data: LiveData<T>): T {
        val end = System.currentTimeMillis() + 30_000
        while (data.value == null) {
            check(System.currentTimeMillis() < end) { "no value posted" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return data.value!!
    }
}
