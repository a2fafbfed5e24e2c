package com.facebook.applinks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlin.reflect.KClass

/**
 * Two library statics R8 moved into this class, as the fragments call them: b = fragment-ktx's createViewModelLazy
 * (with the owner lambdas of the screens), f = Hilt's view-model factory of a fragment.
 */
object b_2 {
    @JvmStatic
    fun <VM : ViewModel> b(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> Any?,
        extrasProducer: () -> Any?,
        factoryProducer: () -> Any?,
    ): ViewModelLazy<VM> = ViewModelLazy(
        viewModelClass,
        { storeProducer() as ViewModelStore },
        { factoryProducer() as ViewModelProvider.Factory },
        { extrasProducer() as CreationExtras },
    )

    @JvmStatic
    fun f(fragment: Fragment, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory)
}
