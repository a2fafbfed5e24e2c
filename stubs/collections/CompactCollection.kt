// Stand-in for a small SDK collection as the merged code names it (TaggedHolder's reference-and-collection kinds).
package collections

/** A growable list created with a kind. */
class CompactCollection(@JvmField val kind: Int) : ArrayList<Any?>()
