// Stand-in for OkHttp's internal Exchange (okhttp3.internal.connection), as the merged code names it
// (DaoAction kind 6): the served OkHttp 4.12 keeps it internal. Nothing in the app builds it.
package app.billing

/** Exchange: one request/response pair on a connection. */
class Exchange {
    /** Marks the exchange's connection as failed; the stand-in has no connection. */
    fun handleFailure() {}
}
