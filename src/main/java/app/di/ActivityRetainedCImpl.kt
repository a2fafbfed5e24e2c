/*
 * Creates the activity-retained component and hands out activity component builders from it.
 * ActivityRetainedCBuilder must receive a SavedStateHandleHolder before build. The resulting
 * component keeps that holder and a lifecycle object created once, at construction. Each
 * activityComponentBuilder call returns a new builder bound to this retained component and to the
 * singleton, so every activity built from it shares the same retained state.
 */
package app.di

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent

/** Builds the activity-retained component for one activity's retained view model. */
class ActivityRetainedCBuilder(private val module: InterceptorChain) : ActivityRetainedComponentBuilder {
    /**
     * Stays null until savedStateHandleHolder() is called.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
        savedStateHandleHolder = holder
        return this
    }

    /**
     * checkNotNull throws IllegalStateException if the holder was never supplied, so the setter
     * must come before build().
     */
    override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl(module, checkNotNull(savedStateHandleHolder))
}

/** The activity-retained component (Hilt's ActivityRetainedC): survives configuration changes, builds activity components. */
class ActivityRetainedCImpl(
    @JvmField val module: InterceptorChain,
    @JvmField val savedStateHandleHolder: SavedStateHandleHolder,
) : ActivityRetainedComponent, GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * Created once when the component is constructed, so getActivityRetainedLifecycle returns the
     * same object for the component's whole life.
     */
    private val lifecycle: ActivityRetainedLifecycle =
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()

    /**
     * A new builder on each call, all sharing this component and its lifecycle.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = ActivityCBuilder(module, this)

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
}
