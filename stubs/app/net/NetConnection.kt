// Stand-in for OkHttp's internal RealConnection (okhttp3.internal.connection), as the merged code names it
// (DaoAction kind 6 synchronizes on it): the served OkHttp 4.12 keeps it internal. Nothing in the app builds it.
package app.net

/** RealConnection. */
class NetConnection
