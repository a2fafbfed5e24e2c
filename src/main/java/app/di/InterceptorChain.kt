/*
 * Holds the application-wide providers and is the root from which activity-retained components are
 * built. It can only be constructed through Builder, which requires an ApplicationContextModule.
 * The constructor derives the context wrapper, then creates fourteen providers, each a
 * CoreProviders instance with its own index, wrapped in DoubleCheck so its value is created at
 * most once and then reused. retainedComponentBuilder passes this component down, so every lower
 * component reaches the same providers.
 */
package app.di

import android.content.Context
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import di.NativeAdHolder
import javax.inject.Provider

/** The application's singleton component (Hilt's SingletonC): the scoped providers that [CoreProviders] builds. */
class InterceptorChain private constructor(applicationContextModule: ApplicationContextModule) :
    GeneratedComponent, NativeAdHolder, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    /** The application context the providers read. */
    class ContextProvider(@JvmField val context: Context)

    /**
     * Declared first, so it is already set when the providers below, each of which receives this
     * instance, are created.
     */
    @JvmField val contextProvider = ContextProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
    /**
     * The providers differ only by the index passed to CoreProviders. DoubleCheck defers the call
     * until the first get() and caches the result, so creating the providers here builds none of
     * the dependencies.
     */
    @JvmField val appContextHolder: Provider<Any> = DoubleCheck.provider(CoreProviders(this, 0))
    @JvmField val templateRepository: Provider<Any> = DoubleCheck.provider(CoreProviders(this, 1))
    @JvmField val faceSwapApi: Provider<Any> = DoubleCheck.provider(CoreProviders(this, 2))
    @JvmField val okHttpClient: Provider<Any> = DoubleCheck.provider(CoreProviders(this, 3))
    @JvmField val avatarApi: Provider<Any> = DoubleCheck.provider(CoreProviders(this, 4))
    @JvmField val userDatabase: Provider<Any> = DoubleCheck.provider(CoreProviders(this, 5))
    @JvmField val userDaoHolder2: Provider<Any> = DoubleCheck.provider(CoreProviders(this, 6))
    @JvmField val remoteFileRepository: Provider<Any> = DoubleCheck.provider(CoreProviders(this, 7))
    @JvmField val uploadApi: Provider<Any> = DoubleCheck.provider(CoreProviders(this, 8))
    @JvmField val remoteDataSource: Provider<Any> = DoubleCheck.provider(CoreProviders(this, 9))
    @JvmField val ghibliApi: Provider<Any> = DoubleCheck.provider(CoreProviders(this, 10))
    @JvmField val enhanceApi: Provider<Any> = DoubleCheck.provider(CoreProviders(this, 11))
    @JvmField val contextHolder: Provider<Any> = DoubleCheck.provider(CoreProviders(this, 12))
    @JvmField val userDaoHolder: Provider<Any> = DoubleCheck.provider(CoreProviders(this, 13))

    /**
     * A new builder per call, each carrying this singleton, so retained and lower components all
     * share its providers.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ActivityRetainedCBuilder(this)

    /** Builds the component from the application context module (DaggerApp_HiltComponents_SingletonC.Builder). */
    class Builder {
        // Stays null until applicationContextModule() is called.
        private var applicationContextModule: ApplicationContextModule? = null

        fun applicationContextModule(module: ApplicationContextModule): Builder {
            applicationContextModule = module
            return this
        }

        // checkNotNull throws IllegalStateException when no module was given, so
        // applicationContextModule() must come before build().
        fun build(): InterceptorChain = InterceptorChain(checkNotNull(applicationContextModule))
    }

    companion object {
        /**
         * The only way to reach the private constructor from outside the class.
         */
        @JvmStatic fun builder() = Builder()
    }
}
