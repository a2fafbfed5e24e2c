// Stand-in for Room's RoomSQLiteQuery fields (internal in Room 2.7) as the merged code names them (MultiTypeHandler
// binds its arguments: type codes 1 long, 2 double, 3 string, 4 blob, 5 null).
package app.sql.room

/** RoomSQLiteQuery: its sql and binding arrays (slot 0 unused). */
class BoundQuery(@JvmField val sql: String, capacity: Int) {
    @JvmField val bindingTypes = IntArray(capacity + 1)
    @JvmField val longBindings = LongArray(capacity + 1)
    @JvmField val doubleBindings = DoubleArray(capacity + 1)
    @JvmField val stringBindings = arrayOfNulls<String>(capacity + 1)
    @JvmField val blobBindings = arrayOfNulls<ByteArray>(capacity + 1)
}
