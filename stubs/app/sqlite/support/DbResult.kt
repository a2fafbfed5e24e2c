// Stand-in for a SupportSQLite query result as the merged code names it (app.sqlite.support.DbResult, DispatchLambda
// kind 24 only casts it).
package app.sqlite.support

/** A query result. */
class DbResult
