// Stand-ins for Retrofit's Call, Callback and Response and its CompletableFuture adapter's future, under the names the
// merged code gives them (MultiTypeHandler as the callback of a call: completes a future or resumes a coroutine).
// Retrofit's own types are generic where the merged code uses them raw. Nothing in the app builds them.
package app.network

import java.util.concurrent.CompletableFuture

/** Call. */
class NetworkCall

/** okhttp3.Response as far as the callback reads it. */
class RawResponse(@JvmField val successful: Boolean)

/** Response: the raw response and the body. */
class ApiResponse(@JvmField val raw: RawResponse, @JvmField val body: Any?)

/** Callback. */
interface CallListener {
    fun onFailure(call: NetworkCall, t: Throwable)
    fun onResponse(call: NetworkCall, response: ApiResponse)
}

/** The future a CompletableFuture call adapter returns. */
class CallFuture : CompletableFuture<Any?>()
