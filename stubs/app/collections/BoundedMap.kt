// Stand-in for an SDK's LinkedHashMap-based cache as the merged code names it (MultiTypeHandler kind 9 creates it with
// capacity 5, load factor 1 and insertion order).
package app.collections

/** A LinkedHashMap of any keys and values. */
class BoundedMap(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean) :
    LinkedHashMap<Any?, Any?>(initialCapacity, loadFactor, accessOrder)
