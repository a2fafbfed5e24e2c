/*
 * Supplies Hilt with the view models of one view-model scope. ViewModelCBuilder collects a
 * SavedStateHandle and a ViewModelLifecycle through chained setters. Its build then wraps them,
 * with the shared InterceptorChain, into a ModuleHolder. Hilt's factory reads that holder's map,
 * where each view-model class points at a FeatureProviders provider tagged with an integer id.
 * Both setters must run before build.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.generation.FaceSwapViewModel
import app.generation.FaceSwapViewModel2
import app.generation.GalleryViewModel
import app.generation.HomeViewModel
import app.generation.MediaDbViewModel
import app.generation.UserUploadsViewModel
import com.gardevex.funswap.presentation.viewmodel.StorageUrlViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/** Builds the component of one view model. */
class ViewModelCBuilder(private val module: InterceptorChain) : ViewModelComponentBuilder {
    /**
     * Null until its setter runs; build rejects a null value here or in the lifecycle field.
     */
    private var savedStateHandle: SavedStateHandle? = null
    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
        viewModelLifecycle = lifecycle
        return this
    }

    /**
     * checkNotNull throws IllegalStateException if either setter was skipped, and each call makes
     * a fresh ModuleHolder.
     */
    override fun build(): ViewModelComponent = ModuleHolder(module, checkNotNull(savedStateHandle), checkNotNull(viewModelLifecycle))
}

/** The view-model component (Hilt's ViewModelC): the view models that [FeatureProviders] builds, by class. */
class ModuleHolder(
    @JvmField val module: InterceptorChain,
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val viewModelLifecycle: ViewModelLifecycle,
) : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * The id is what tells FeatureProviders which view model to build, and a new provider object
     * is made per call.
     */
    @Suppress("UNCHECKED_CAST")
    private fun provider(id: Int) = FeatureProviders(module, this, id) as Provider<ViewModel>

    /**
     * The map is built anew on each call; for example, a request for GalleryViewModel finds the
     * provider with id 5.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        HomeViewModel::class.java to provider(0),
        MediaDbViewModel::class.java to provider(1),
        StorageUrlViewModel::class.java to provider(2),
        FaceSwapViewModel::class.java to provider(3),
        FaceSwapViewModel2::class.java to provider(4),
        GalleryViewModel::class.java to provider(5),
        UserUploadsViewModel::class.java to provider(6),
    )

    /**
     * No view model is registered for assisted injection, so this map stays empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
