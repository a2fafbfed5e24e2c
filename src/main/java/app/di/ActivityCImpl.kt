/*
 * Creates and represents the per-activity dependency component. ActivityCBuilder collects the
 * activity and, on build, passes it together with the singleton and retained components into
 * ActivityCImpl. That component answers two kinds of request. For view-model factory requests it
 * pairs the fixed key map with a fresh ViewModelCBuilder. For fragment requests it returns a
 * FragmentCBuilder that points back at itself.
 */
package app.di

import android.app.Activity
import app.generation.FaceSwapViewModel
import app.generation.FaceSwapViewModel2
import app.generation.GalleryViewModel
import app.generation.HomeViewModel
import app.generation.MediaDbViewModel
import app.generation.UserUploadsViewModel
import app.ui.actions.HiltEntryPoint
import com.gardevex.funswap.presentation.viewmodel.StorageUrlViewModel
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent

/** Builds the component of one activity. */
class ActivityCBuilder(private val module: InterceptorChain, private val retained: ActivityRetainedCImpl) : ActivityComponentBuilder {
    /**
     * Stays null until activity() is called.
     */
    private var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder {
        this.activity = activity
        return this
    }

    /**
     * checkNotNull throws IllegalStateException when activity() was never called, so activity()
     * must come before build().
     */
    override fun build(): ActivityComponent = ActivityCImpl(module, retained, checkNotNull(activity))
}

/** The activity component (Hilt's ActivityC): the activity's view-model factory and its fragments' components. */
class ActivityCImpl(
    @JvmField val module: InterceptorChain,
    @JvmField val retained: ActivityRetainedCImpl,
    @JvmField val activity: Activity,
) : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, HiltEntryPoint {

    /** The view models FeatureProviders builds; every other view model comes from the default factory. */
    fun getViewModelKeys(): Map<Class<*>, Boolean> = mapOf(
        HomeViewModel::class.java to false,
        MediaDbViewModel::class.java to false,
        StorageUrlViewModel::class.java to false,
        FaceSwapViewModel::class.java to false,
        FaceSwapViewModel2::class.java to false,
        GalleryViewModel::class.java to false,
        UserUploadsViewModel::class.java to false,
    )

    /**
     * Each call builds a new key map and a new ViewModelCBuilder on the singleton module. Nothing
     * is cached, so separate calls give factories that share only the singleton's providers.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), ViewModelCBuilder(module))

    /**
     * Returns the same pair of key map and fresh ViewModelCBuilder that the factory above
     * receives.
     */
    override fun holder(): Pair<Map<Class<*>, Boolean>, ViewModelComponentBuilder> = Pair(getViewModelKeys(), ViewModelCBuilder(module))

    /**
     * Each fragment builder is tied to this activity component, which FragmentCImpl later asks for
     * its view-model factory.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentCBuilder(module, this)
}
