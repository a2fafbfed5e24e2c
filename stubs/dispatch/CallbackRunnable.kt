// Stand-in for Retrofit's ExecutorCallbackCall callback runnables (kinds 3 response, 4 failure) as the merged code names
// them (TaggedHolder's ExecutorCallbackCall role): they deliver a result to the wrapped callback on the callback executor.
package dispatch

import http.RemoteCall
import http.RemoteResponse
import http.ResponseCallback

/** Delivers [output] to [callback] (kind 3 response, 4 failure). */
class CallbackRunnable(@JvmField val call: Any?, @JvmField val callback: ResponseCallback, @JvmField val output: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind == 4) callback.onFailure(call as? RemoteCall, output as Throwable?)
        else callback.onResponse(call as? RemoteCall, output as RemoteResponse?)
    }
}
