/*
 * Sets up the app's Hilt component manager at construction and checks that the generated component
 * exists before the framework's onCreate runs. It then passes a startup task to
 * UiHelpers.invokeSafely. provide returns the same generated component.
 */
package com.gardevex.funswap.presentation.ui.app

import android.app.Application
import app.locale.UiHelpers
import dagger.hilt.android.internal.managers.ApplicationComponentManager as ComponentManager
import di.NativeAdHolder
import app.media.handler.MultiTypeHandler
import app.data2.ValueProvider
import app.dispatch2.FeedbackTask

class App : Application(), ValueProvider {

    private val component: ComponentManager = ComponentManager(MultiTypeHandler(this, 12))

    /**
     * Set on the first initInjector call, so the component check runs only once; the
     * super.onCreate call after it is outside this guard.
     */
    private var initialized = false

    fun initInjector() {
        if (!initialized) {
            initialized = true
            // Fails fast if the generated component is missing or of the wrong type
            (component.generatedComponent() as NativeAdHolder).javaClass
        }
        super.onCreate()
    }

    override fun provide(): Any = component.generatedComponent()

    override fun onCreate() {
        initInjector()
        UiHelpers.invokeSafely(FeedbackTask(this, 5))
    }

}
