// Stand-in for DataStore's CorruptionException under the name the merged code gives it (DispatchLambda kind 8, the
// Firebase Sessions corruption handler).
package app.datastore

import java.io.IOException

/** CorruptionException: the stored data could not be read. */
class CorruptionError(message: String, cause: Throwable? = null) : IOException(message, cause)
