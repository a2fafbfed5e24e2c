// Stand-ins for Retrofit's Call, Callback, Response and ExecutorCallbackCall under the names the merged code gives them
// (TaggedHolder's callback role): Retrofit's own types are generic where the merged code uses them raw.
package http

import java.util.concurrent.Executor

/** Call. */
class RemoteCall

/** Response. */
class RemoteResponse(@JvmField val body: Any?)

/** Callback. */
interface ResponseCallback {
    fun onFailure(type: RemoteCall?, output: Throwable?)
    fun onResponse(type: RemoteCall?, output: RemoteResponse?)
}

/** ExecutorCallbackCall: the executor callbacks run on. */
class ExecutorCall(@JvmField val executor: Executor)
