package app.di

import api.ServerSettings
import Hc.K_2
import Hc.L_2
import Lb.b_2
import api.AvatarService
import api.FaceSwapService
import api.GhibliService
import api.UploadService
import api.UpscaleService
import app.remote.AppContextHolder
import app.remote.ContextHolder
import app.remote.RemoteDataSource
import app.remote.RemoteFileRepository
import app.remote.TemplateRepository
import app.remote.UserDaoHolder
import app.remote.UserDaoHolder2
import com.gardevex.funswap.data.room.UserDatabase
import java.util.concurrent.TimeUnit

/** Creates the singleton dependency selected by [switchId]. */
class CoreProviders(private val module: InterceptorChain, private val switchId: Int) :
    b_2 {
    /**
     * Each call builds a new object for switchId; ids outside 0 to 13 throw AssertionError
     * carrying the id.
     */
    override fun get(): Any {
        return when (this.switchId) {
            0 -> {
                val context = this.module.contextProvider.context
                AppContextHolder(
                    context = context
                )
            }

            // TemplateRepository takes its DAO from the database provider, so building it also
            // fetches or builds the database.
            1 -> {
                val service = this.module.faceSwapApi.get() as FaceSwapService
                val avatarService = this.module.avatarApi.get() as AvatarService
                val userDatabase = this.module.userDatabase.get() as UserDatabase
                val template = userDatabase.userDao()
                TemplateRepository(
                    service = service,
                    avatarService = avatarService,
                    template = template
                )
            }

            // Branches 2, 4, 8, 10 and 11 differ only in base URL and service interface; all take
            // the client from module.okHttpClient and the same bd.a_2.c() value.
            2 -> {
                val okHttpClient = this.module.okHttpClient.get() as L_2
                val builder = com.tenjin.android.store.b_2(5)
                builder.f(ServerSettings.baseUrl("alpha"))
                builder.e(bd.a_2.c())
                builder.h(okHttpClient)
                val service = builder.g().b(FaceSwapService::class.java)
                service as FaceSwapService
            }

            3 -> {
                val clientBuilder = K_2()
                val timeUnit = TimeUnit.SECONDS
                // Each of the three builder settings gets 120 seconds, i.e. two minutes.
                clientBuilder.a(120L, timeUnit)
                clientBuilder.b(120L, timeUnit)
                clientBuilder.c(120L, timeUnit)
                L_2(clientBuilder)
            }

            4 -> {
                val okHttpClient2 = this.module.okHttpClient.get() as L_2
                val builder2 = com.tenjin.android.store.b_2(5)
                builder2.f(ServerSettings.baseUrl("beta"))
                builder2.e(bd.a_2.c())
                builder2.h(okHttpClient2)
                val service2 = builder2.g().b(AvatarService::class.java)
                service2 as AvatarService
            }

            5 -> {
                val context2 = this.module.contextProvider.context
                // The file name selects the stored database; renaming it opens a different file
                // and leaves existing rows unread.
                val databaseBuilder = W1.e_2.c(
                    context2,
                    "funswap_database",
                    UserDatabase::class.java
                )
                databaseBuilder.p = false
                databaseBuilder.q_3 = true
                databaseBuilder.b() as UserDatabase
            }

            // Reads from the same module.userDatabase provider as ids 1 and 13; id 13 wraps
            // getAvatarDao instead of getUserDao.
            6 -> UserDaoHolder2(
                userDao = (this.module.userDatabase.get() as UserDatabase).userDao()
            )

            7 -> {
                val uploadService = this.module.uploadApi.get() as UploadService
                RemoteFileRepository(
                    uploadService = uploadService
                )
            }

            8 -> {
                val okHttpClient3 = this.module.okHttpClient.get() as L_2
                val builder3 = com.tenjin.android.store.b_2(5)
                // Unlike the other base URLs, this one ends at the host with no api/ segment.
                builder3.f(ServerSettings.baseUrl("gamma"))
                builder3.e(bd.a_2.c())
                builder3.h(okHttpClient3)
                val service3 = builder3.g().b(UploadService::class.java)
                service3 as UploadService
            }

            // Needs four service providers; if any get() throws, building this one fails too.
            9 -> {
                val service4 = this.module.faceSwapApi.get() as FaceSwapService
                val service5 = this.module.ghibliApi.get() as GhibliService
                val service6 = this.module.enhanceApi.get() as UpscaleService
                val avatarService2 = this.module.avatarApi.get() as AvatarService
                RemoteDataSource(
                    service = service4,
                    ghibliService = service5,
                    upscaleService = service6,
                    avatarService = avatarService2
                )
            }

            10 -> {
                val okHttpClient4 = this.module.okHttpClient.get() as L_2
                val builder4 = com.tenjin.android.store.b_2(5)
                builder4.f(ServerSettings.baseUrl("delta"))
                builder4.e(bd.a_2.c())
                builder4.h(okHttpClient4)
                val service7 = builder4.g().b(GhibliService::class.java)
                service7 as GhibliService
            }

            11 -> {
                val okHttpClient5 = this.module.okHttpClient.get() as L_2
                val builder5 = com.tenjin.android.store.b_2(5)
                builder5.f(ServerSettings.baseUrl("epsilon"))
                builder5.e(bd.a_2.c())
                builder5.h(okHttpClient5)
                val service8 = builder5.g().b(UpscaleService::class.java)
                service8 as UpscaleService
            }

            12 -> {
                val contextProvider = this.module.contextProvider
                ContextHolder(
                    context = contextProvider.context
                )
            }

            13 -> {
                val avatarDao = (this.module.userDatabase.get() as UserDatabase).avatarDao()
                UserDaoHolder(
                    avatarDao = avatarDao
                )
            }
            else -> throw AssertionError(this.switchId)
        }
    }
}
