package com.facebook.applinks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * fragment-ktx's createViewModelLazy as R8 moved it into this class and the fragments call it: b, with the screens'
 * owner lambdas, which return their store, extras and factory untyped.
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
}
