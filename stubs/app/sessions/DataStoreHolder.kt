// Stand-ins for Firebase Sessions internals (not on the class path) under the names the merged code gives them
// (DispatchLambda kind 8 replaces corrupt session data by a new session). Nothing in the app builds them.
package app.sessions

import java.util.UUID

/** A session's details. */
class SessionDetails(@JvmField val sessionId: String)

/** SessionGenerator. */
class SessionGenerator {
    fun generateNewSession(previous: SessionDetails?): SessionDetails = SessionDetails(UUID.randomUUID().toString())
}

/** The session data store's owner: its generator. */
class DataStoreHolder(@JvmField val sessionGenerator: SessionGenerator = SessionGenerator())

/** SessionData: the session, the backend id and the stored time. */
class StorageResult(@JvmField val session: SessionDetails?, @JvmField val backgroundTime: Any?, @JvmField val processDataMap: Any?)
