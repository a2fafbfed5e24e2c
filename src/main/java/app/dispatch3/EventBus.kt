package app.dispatch3

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Task listener of the face detection: kind 14 hands the detected faces to [callback] (a one-argument
 * function), kind 15 runs [callback] (a no-argument function) when detection fails.
 */
class EventBus(val callback: Any, val kind: Int) : OnSuccessListener<Any?>, OnFailureListener {
    override fun onSuccess(result: Any?) {
        (callback as Function1<Any?, Any?>).invoke(result)
    }

    override fun onFailure(e: Exception) {
        (callback as Function0<Any?>).invoke()
    }
}
