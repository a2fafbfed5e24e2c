/*
 * Reads and writes user_uploads through a RoomDatabase. getUserImages maps each row to a
 * SwapRequest inside a LiveData that Room runs again whenever the table is invalidated. The three
 * suspend methods pass a DaoAction or AvatarQuery to performSuspending, which runs it as a write
 * transaction.
 */
package app.avatar

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

/** Room DAO of user_uploads: the user's picked sources and their upload state. */
class AvatarDao(val database: RoomDatabase) {
    val insertAdapter: EntityInsertAdapter = EntityInsertAdapter(4)

    fun getUserImages(): LiveData<List<SwapRequest>> =
        database.invalidationTracker.createLiveData(arrayOf("user_uploads"), false) { connection ->
            val stmt = connection.prepare("SELECT * FROM user_uploads")
            try {
                // Columns are looked up by name, and a missing one throws, so the column order of
                // SELECT * does not matter.
                val id = getColumnIndexOrThrow(stmt, "id")
                val sourceUrl = getColumnIndexOrThrow(stmt, "sourceUrl")
                val progress = getColumnIndexOrThrow(stmt, "uploadingProgress")
                val result = mutableListOf<SwapRequest>()
                while (stmt.step()) {
                    // The stored id is a Long and is narrowed to Int. Any non-zero
                    // uploadingProgress counts as still uploading.
                    result.add(SwapRequest(stmt.getLong(id).toInt(), stmt.getText(sourceUrl), stmt.getLong(progress) != 0L))
                }
                result
            } finally {
                // The statement is closed even when reading a row throws.
                stmt.close()
            }
        }

    suspend fun insertUserImages(upload: SwapRequest) {
        performSuspending(database, false, true, DaoAction(3, this, upload))
    }

    /** Moves the upload stored under [key] to the uploaded [image] URL and marks it done. */
    suspend fun updateUserImages(key: String, image: String) {
        performSuspending(database, false, true, DaoAction(2, image, key))
    }

    suspend fun deleteUserImages(key: String) {
        performSuspending(database, false, true, AvatarQuery(key, 5))
    }
}
