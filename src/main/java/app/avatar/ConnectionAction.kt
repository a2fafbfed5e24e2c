package app.avatar

import androidx.sqlite.SQLiteConnection as DbConnection

/**
 * Deletes or inserts [manager] through the adapters of [store] on a connection, selected by [kind].
 */
class ConnectionAction(
    val store: SwapDao,
    val manager: SwappedVideo,
    val kind: Int,
) : Function1<DbConnection, Unit> {
    /**
     * Kind 0 deletes manager. Any other kind, including negative values, inserts it.
     */
    override fun invoke(connection: DbConnection) {
        when (kind) {
            0 -> store.videoDeleteAdapter.handle(connection, manager)
            else -> store.videoInsertAdapter.insert(connection, manager)
        }
    }
}
