// Stand-ins for Room internals under the names the merged code gives them (DispatchLambda kind 23: a database's
// protected createOpenHelper(DatabaseConfiguration)). Nothing in the app builds them.
package app.room

/** DatabaseConfiguration. */
class DbConfig(@JvmField val name: String?)
