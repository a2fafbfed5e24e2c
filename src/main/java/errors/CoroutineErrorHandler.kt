package errors

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** A screen's coroutine exception handler ([kind] names the screen): logs the failure and keeps the app running. */
class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key, private val kind: Int) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("CoroutineErrorHandler", "kind $kind: ${exception.message}", exception)
    }
}
