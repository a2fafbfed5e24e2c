/*
 * Applies one SwappedImage to the SwapDao adapter chosen by `kind` on the given connection: 0
 * inserts or replaces, 1 deletes by path, and any other value updates. `conn` must be an
 * SQLiteConnection, and the result is always Unit.
 */
package app.avatar

import androidx.sqlite.SQLiteConnection as SqlConnection

class SwapImageAction(val self: SwapDao, val dao: SwappedImage, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(conn: Any?): Any? {
        val swapDao = self
        when (kind) {
            0 -> {
                swapDao.imageInsertAdapter.insert(conn as SqlConnection, dao)
                return Unit
            }
            1 -> {
                swapDao.imageDeleteAdapter.handle(conn as SqlConnection, dao)
                return Unit
            }
            else -> {
                swapDao.imageUpdateAdapter.handle(conn as SqlConnection, dao)
                return Unit
            }
        }
    }
}
