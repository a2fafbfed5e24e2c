// Stand-in for Room's internal connection holder (the object that keeps the opened database), under the name the merged
// code gives it (DispatchLambda kind 22). Nothing in the app builds it.
package app.roomdb

import app.sqlite.DbHandle

/** The holder of the opened database. */
class SqlExecutorHost {
    @JvmField var database: DbHandle? = null
}
