// Stand-in for SupportSQLiteDatabase as the merged code names it (app.sqlite.DbHandle, DispatchLambda kind 22).
package app.sqlite

/** An opened database. */
class DbHandle
