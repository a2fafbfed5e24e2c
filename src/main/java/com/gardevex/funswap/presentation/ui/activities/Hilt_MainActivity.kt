/*
 * Supplies the activity's dependency-injection plumbing on top of BaseActivity. The constructor
 * registers a ContextInjector to run once a context is available, and provide and onCreate both
 * reach the ComponentManager through getComponentManager, which builds it on first use. onCreate
 * and onDestroy share viewModelHolder: the first stores the manager's saved-state holder, the
 * second clears whatever was stored.
 */
package com.gardevex.funswap.presentation.ui.activities

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gardevex.funswap.presentation.ui.base.BaseActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager as ComponentManager
import app.ui.actions.HiltEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint as HiltFactoryEntryPoint
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory as InterceptorChain
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as MultiCallbackAdapter
import dagger.hilt.EntryPoints as DotsIndicatorAttacher
import listeners.ContextInjector
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder as NativeAdHolder
import kotlin.collections.Map as NetworkFailure
import app.data2.ValueProvider

abstract class Hilt_MainActivity : BaseActivity, ValueProvider {
  @JvmField
  var viewModelHolder: MultiCallbackAdapter? = null

  /**
   * Volatile so that a thread reading a non-null value outside the lock in getComponentManager
   * sees the fully built manager.
   */
  @Volatile
  @JvmField
  var componentManager: ComponentManager? = null

  @JvmField
  val componentManagerLock: Any = Any()

  @JvmField
  var injected: Boolean = false

  constructor() : super() {
    addOnContextAvailableListener(ContextInjector(this, 0))
  }

  final override fun provide(): Any {
    return getComponentManager().generatedComponent()
  }

  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
  get() {
    val factory = super.defaultViewModelProviderFactory
    val holder = (DotsIndicatorAttacher.get(this, HiltFactoryEntryPoint::class.java) as HiltEntryPoint).holder()
    return InterceptorChain(
      holder.first as NetworkFailure<Class<*>, Boolean>,
      factory,
      holder.second as NativeAdHolder,
    )
  }

  /**
   * The outer null test avoids locking once the manager exists. The inner test, under the lock,
   * stops two threads that both passed the outer test from creating two managers.
   */
  fun getComponentManager(): ComponentManager {
    if (this.componentManager == null) {
      synchronized(this.componentManagerLock) {
          if (this.componentManager == null) {
              this.componentManager = ComponentManager(this)
          }
      }
    }
    return this.componentManager!!
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The holder is fetched only when the application implements ValueProvider; otherwise
    // viewModelHolder stays null and onDestroy has nothing to clear.
    if (application is ValueProvider) {
      val holder = getComponentManager().savedStateHandleHolder
      this.viewModelHolder = holder
      // Only an invalid holder gets the default creation extras; a valid holder is stored as it
      // is.
      if (holder.isInvalid) {
          holder.setExtras(this.defaultViewModelCreationExtras)
      }
    }
  }

  public final override fun onDestroy() {
    super.onDestroy()
    val holder = viewModelHolder
    if (holder != null) {
          holder.clear()
    }
  }
}
