package ads.model

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Exception handler added to the screens' coroutine scopes (the face detector's, ChooseTemplate's, ...): logs the
 * failure of a coroutine instead of crashing; [kind] says whose scope it is.
 */
class AppConfig(key: CoroutineContext.Key<*>, val kind: Int) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("AppConfig", "coroutine failed ($kind): $exception")
    }
}
