/*
 * Gives Room version 1 of the schema with five tables. createAllTables creates each table and
 * stores IDENTITY_HASH in room_master_table. dropAllTables removes every table named in COLUMNS.
 * onValidateSchema checks each table's column names against COLUMNS. onOpen hands the connection
 * to the database's invalidation tracker, which lets observed queries such as the user_uploads
 * LiveData refresh after writes.
 */
package app.avatar

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.gardevex.funswap.data.room.UserDatabase_Impl

/** Room's open delegate for [db]: creates, drops and validates the five tables. */
class UserDatabaseOpenHelper(val db: UserDatabase_Impl) : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
    override fun createAllTables(connection: SQLiteConnection) {
        // images is keyed by imagePath, so two rows cannot share a path.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `images` (`imagePath` TEXT NOT NULL, `imageWatermark` TEXT NOT NULL, `noWatermark` INTEGER NOT NULL, `time` TEXT NOT NULL, `isSaved` INTEGER NOT NULL, `enhancedImage` INTEGER NOT NULL, PRIMARY KEY(`imagePath`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`videoPath` TEXT NOT NULL, PRIMARY KEY(`videoPath`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `template_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `forScreen` TEXT NOT NULL, `templateJson` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_uploads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceUrl` TEXT NOT NULL, `uploadingProgress` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `avatar_template_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `templateJson` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites the identity row instead of adding a second one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only the tables in COLUMNS are dropped, so room_master_table stays.
        for (table in COLUMNS.keys) connection.execSQL("DROP TABLE IF EXISTS `$table`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        // Without this step, changes to the tables would not trigger refreshes of observed
        // queries.
        db.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    /**
     * Only the sets of column names are compared; column types, nullability and keys are not
     * checked. The first table that differs ends the check with a failure that lists both sets.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        for ((table, columns) in COLUMNS) {
            val found = TableInfo.read(connection, table).columns.keys
            if (found != columns) {
                return ValidationResult(false, "$table(com.gardevex.funswap).\n Expected:\n$columns\n Found:\n$found")
            }
        }
        return ValidationResult(true, null)
    }

    companion object {
        const val IDENTITY_HASH = "funswap-images-videos-templates-uploads-avatars-1"
        /**
         * These sets must match the CREATE statements above. If a column is added to one and not
         * the other, validation fails when the database opens.
         */
        val COLUMNS = mapOf(
            "images" to setOf("imagePath", "imageWatermark", "noWatermark", "time", "isSaved", "enhancedImage"),
            "videos" to setOf("videoPath"),
            "template_data" to setOf("id", "forScreen", "templateJson"),
            "user_uploads" to setOf("id", "sourceUrl", "uploadingProgress"),
            "avatar_template_data" to setOf("id", "templateJson"),
        )
    }
}
