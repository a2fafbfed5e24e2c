package app.ui

import com.google.android.gms.tasks.OnSuccessListener

/** A task's success listener that hands the result to [callback] (kind 18: the in-app update check). */
class SuccessListenerAdapter(private val callback: (Any?) -> Any?, private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
