/*
 * Reads every row of avatar_template_data through one prepared statement and turns each into an
 * AvatarTemplateEntity; as a function object it is passed where a connection-to-list lambda is
 * expected and is invoked with an already open connection.
 */
package Ac

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.avatar.AvatarTemplateEntity

/** The Room query of the cached avatar styles, "SELECT * FROM avatar_template_data" (kind 3, ChooseAvatarTemplateFragment's LiveData). */
class ChannelConfig(val kind: Int) : (SQLiteConnection) -> List<AvatarTemplateEntity> {
    override fun invoke(connection: SQLiteConnection): List<AvatarTemplateEntity> {
        val stmt = connection.prepare("SELECT * FROM avatar_template_data")
        try {
            val id = getColumnIndexOrThrow(stmt, "id")
            val templateJson = getColumnIndexOrThrow(stmt, "templateJson")
            val result = mutableListOf<AvatarTemplateEntity>()
            while (stmt.step()) result.add(AvatarTemplateEntity(stmt.getLong(id).toInt(), stmt.getText(templateJson)))
            return result
        } finally {
            // Runs in finally so the statement is released even when a column lookup throws
            // because id or templateJson is absent.
            stmt.close()
        }
    }
}
