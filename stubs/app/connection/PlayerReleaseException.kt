// Stand-in for Retrofit's HttpException as the merged code names it (MultiTypeHandler kind 24 fails a future with the
// non-successful response).
package app.connection

import app.network.ApiResponse

/** HttpException: a non-2xx response. */
class PlayerReleaseException(@JvmField val response: ApiResponse) : RuntimeException("HTTP error")
