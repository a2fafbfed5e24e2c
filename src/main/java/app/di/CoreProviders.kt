/*
 * Builds core dependencies on demand: get() switches on switchId and returns one object per
 * branch, constructing it anew on every call. Several branches pull other dependencies back out of
 * the shared InterceptorChain module, so branches 1, 6, 7, 9 and 13 rely on the module's service
 * and database providers yielding the types they are cast to. Branch 3 produces an OkHttpClient
 * with fixed timeouts, branch 5 opens the Room database, and five branches build Retrofit API
 * interfaces. An unknown switchId throws.
 */
package app.di

import api.ServerSettings
import okhttp3.OkHttpClient
import javax.inject.Provider
import api.AvatarService
import api.FaceSwapService
import api.GhibliService
import api.UploadService
import api.UpscaleService
import app.remote.AppContextHolder
import app.remote.ContextHolder
import app.remote.EventSender as RemoteDataSource
import app.remote.RemoteFileRepository
import app.remote.TemplateRepository
import app.remote.UserDaoHolder
import app.remote.UserDaoHolder2
import com.gardevex.funswap.data.room.UserDatabase
import androidx.room.Room
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Creates the singleton dependency selected by [switchId]. */
class CoreProviders(private val module: InterceptorChain, private val switchId: Int) :
    Provider<Any> {
    /**
     * Each branch casts the Any returned by a module provider; a provider wired to the wrong type
     * fails here with ClassCastException rather than when the graph is assembled.
     */
    override fun get(): Any {
        return when (this.switchId) {
            0 -> {
                // Branches 0 and 12 both wrap the same contextProvider.context but in different
                // holder classes, so the id chosen decides which type the caller receives.
                val context = this.module.contextProvider.context
                AppContextHolder(
                    context = context
                )
            }

            1 -> {
                val service = this.module.faceSwapApi.get() as FaceSwapService
                val avatarService = this.module.avatarApi.get() as AvatarService
                // The DAO is read from whatever UserDatabase that provider returns, as branches 6
                // and 13 also do, so all three depend on it being the instance branch 5 builds.
                val userDatabase = this.module.userDatabase.get() as UserDatabase
                val template = userDatabase.userDao()
                TemplateRepository(
                    apiService = service,
                    avatarApiService = avatarService,
                    userDao = template
                )
            }

            // Branches 2, 4, 8, 10 and 11 differ only in base URL and service interface; all take
            // the client from module.okHttpClient and a Gson converter factory.
            2 -> {
                val okHttpClient = this.module.okHttpClient.get() as OkHttpClient
                val builder = retrofit2.Retrofit.Builder()
                // The base URL comes from ServerSettings keyed by a label, and each Retrofit
                // branch passes a different label.
                builder.baseUrl(ServerSettings.baseUrl("alpha"))
                builder.addConverterFactory(GsonConverterFactory.create())
                builder.client(okHttpClient)
                // create() returns a Retrofit proxy implementing FaceSwapService, whose calls are
                // serialized with Gson and sent through the module's client.
                val service = builder.build().create(FaceSwapService::class.java)
                service as FaceSwapService
            }

            3 -> {
                val clientBuilder = OkHttpClient.Builder()
                val timeUnit = TimeUnit.SECONDS
                // All three timeouts are 120 seconds, so a stalled connect, read or write can each
                // hold a call for up to two minutes before it fails.
                clientBuilder.connectTimeout(120L, timeUnit)
                clientBuilder.readTimeout(120L, timeUnit)
                clientBuilder.writeTimeout(120L, timeUnit)
                clientBuilder.build()
            }

            4 -> {
                val okHttpClient2 = this.module.okHttpClient.get() as OkHttpClient
                val builder2 = retrofit2.Retrofit.Builder()
                builder2.baseUrl(ServerSettings.baseUrl("beta"))
                builder2.addConverterFactory(GsonConverterFactory.create())
                builder2.client(okHttpClient2)
                val service2 = builder2.build().create(AvatarService::class.java)
                service2 as AvatarService
            }

            5 -> {
                val context2 = this.module.contextProvider.context
                val databaseBuilder = Room.databaseBuilder(
                    context2,
                    UserDatabase::class.java,
                    "funswap_database"
                )
                // requireMigration = false, allowDestructiveMigrationOnDowngrade = true: a schema change
                // drops and recreates the tables.
                databaseBuilder.fallbackToDestructiveMigration()
                // fallbackToDestructiveMigration means a version bump without a matching migration
                // loses stored rows instead of crashing on open.
                databaseBuilder.build() as UserDatabase
            }

            // Wraps the general userDao(), whereas branch 13 wraps avatarDao() in the differently
            // named UserDaoHolder class.
            6 -> UserDaoHolder2(
                userDao = (this.module.userDatabase.get() as UserDatabase).userDao()
            )

            7 -> {
                val uploadService = this.module.uploadApi.get() as UploadService
                RemoteFileRepository(
                    apiService = uploadService
                )
            }

            8 -> {
                val okHttpClient3 = this.module.okHttpClient.get() as OkHttpClient
                val builder3 = retrofit2.Retrofit.Builder()
                builder3.baseUrl(ServerSettings.baseUrl("gamma"))
                builder3.addConverterFactory(GsonConverterFactory.create())
                builder3.client(okHttpClient3)
                val service3 = builder3.build().create(UploadService::class.java)
                service3 as UploadService
            }

            // The data source takes four API services from the module rather than building them,
            // so it sees whatever instances those providers hand back.
            9 -> {
                val service4 = this.module.faceSwapApi.get() as FaceSwapService
                val service5 = this.module.ghibliApi.get() as GhibliService
                val service6 = this.module.enhanceApi.get() as UpscaleService
                val avatarService2 = this.module.avatarApi.get() as AvatarService
                RemoteDataSource(
                    apiService = service4,
                    ghibliApiService = service5,
                    enhanceApiService = service6,
                    avatarApiService = avatarService2
                )
            }

            10 -> {
                val okHttpClient4 = this.module.okHttpClient.get() as OkHttpClient
                val builder4 = retrofit2.Retrofit.Builder()
                builder4.baseUrl(ServerSettings.baseUrl("delta"))
                builder4.addConverterFactory(GsonConverterFactory.create())
                builder4.client(okHttpClient4)
                val service7 = builder4.build().create(GhibliService::class.java)
                service7 as GhibliService
            }

            // Same as branch 2 except for the label and the UpscaleService interface.
            11 -> {
                val okHttpClient5 = this.module.okHttpClient.get() as OkHttpClient
                val builder5 = retrofit2.Retrofit.Builder()
                builder5.baseUrl(ServerSettings.baseUrl("epsilon"))
                builder5.addConverterFactory(GsonConverterFactory.create())
                builder5.client(okHttpClient5)
                val service8 = builder5.build().create(UpscaleService::class.java)
                service8 as UpscaleService
            }

            12 -> {
                val contextProvider = this.module.contextProvider
                ContextHolder(
                    context = contextProvider.context
                )
            }

            // Despite the holder's parameter name, this passes the avatar DAO, not userDao().
            13 -> {
                val avatarDao = (this.module.userDatabase.get() as UserDatabase).avatarDao()
                UserDaoHolder(
                    userDao = avatarDao
                )
            }
            else -> throw AssertionError(this.switchId)
        }
    }
}
