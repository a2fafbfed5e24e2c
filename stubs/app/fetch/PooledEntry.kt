// Stand-in for a pooled key/value entry of an SDK's object pool as the merged code names it (MultiTypeHandler.recycle).
package app.fetch

/** The entry; cleared before it returns to the pool. */
class PooledEntry {
    @JvmField var key: Any? = null
    @JvmField var value: Any? = null
}
