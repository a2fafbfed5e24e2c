// Stand-in for SupportSQLiteQuery as the merged code names it (MultiTypeHandler as Room's RoomSQLiteQuery binding: its
// sql and argument binding).
package app.sql

import androidx.sqlite.db.SupportSQLiteProgram

/** SupportSQLiteQuery. */
interface SqlQuery {
    fun getTableName(): String
    fun bindArgs(statement: SupportSQLiteProgram)
}
