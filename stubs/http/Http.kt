// Stand-ins for Retrofit's Call, Response and ExecutorCallbackCall under the names the merged TaggedHolder gives them
// (its callback role, over the raw http.ResponseCallback): RemoteCall and RemoteResponse are the package's Call and
// ApiResponse.
package http

import java.util.concurrent.Executor

/** Call. */
typealias RemoteCall = Call

/** Response. */
typealias RemoteResponse = ApiResponse

/** ExecutorCallbackCall: the executor callbacks run on. */
class ExecutorCall(@JvmField val executor: Executor)
