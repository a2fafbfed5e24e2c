/*
 * Lazily creates one push SDK instance on first access and reuses it, exposing it cast to PushSdk
 * or IServiceProvider and initializing it with a context.
 */
package app.notification

import android.content.Context
import com.onesignal.common.services.IServiceProvider

object ServiceLocator {
    val lazyProvider = lazy {
        com.onesignal.internal.a_2()
    }

    fun getServiceProvider(): PushSdk {
        return lazyProvider.value as PushSdk
    }

    fun getServiceImpl(): IServiceProvider {
        return getServiceProvider() as IServiceProvider
    }

    fun initWithContext2(context: Context): Boolean {
        return getServiceProvider().initWithContext(context, null)
    }
}
