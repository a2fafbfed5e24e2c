// Stand-in for OkHttp's internal DiskLruCache state (okhttp3.internal.cache), under the name the merged code gives it
// (DispatchLambda kind 4 marks journal errors): the served OkHttp keeps it internal. Nothing in the app builds it.
package app.cache

/** DiskLruCache: the journal-error flag. */
class ConnectionState {
    @JvmField var hasJournalErrors = false
}
