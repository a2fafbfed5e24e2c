package app.dispatch2

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.avatar.AvatarTemplateEntity
import app.navigation.NavDestination

/**
 * Merged lambdas picked by [kind]: 3 is the Room query of the cached avatar styles (ChooseAvatarTemplateFragment's
 * LiveData), 11 and 12 the animation and pop-up option blocks of DaoAction kind 4 (their settings were not recovered,
 * so the defaults stay), 14 the step from a navigation destination to its parent.
 */
class ChannelConfig(val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            3 -> {
                val stmt = (o as SQLiteConnection).prepare("SELECT * FROM avatar_template_data")
                try {
                    val id = getColumnIndexOrThrow(stmt, "id")
                    val templateJson = getColumnIndexOrThrow(stmt, "templateJson")
                    val result = mutableListOf<AvatarTemplateEntity>()
                    while (stmt.step()) result.add(AvatarTemplateEntity(stmt.getLong(id).toInt(), stmt.getText(templateJson)))
                    result
                } finally {
                    stmt.close()
                }
            }
            14 -> (o as NavDestination).parent
            else -> Unit
        }
    }
}
