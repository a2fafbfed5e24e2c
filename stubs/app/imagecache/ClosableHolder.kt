// Stand-in for a disk LRU cache of an SDK's image cache (its journal-error flag), under the name the merged code gives
// it (DispatchLambda kind 6). Nothing in the app builds it.
package app.imagecache

/** The cache: the journal-error flag. */
class ClosableHolder {
    @JvmField var hasJournalErrors = false
}
