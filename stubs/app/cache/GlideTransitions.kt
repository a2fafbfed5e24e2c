// Stand-ins for Glide's cross-fade transition pieces (NoTransition, DrawableCrossFadeTransition) under the names the
// merged code gives them (MultiTypeHandler as DrawableCrossFadeFactory, the TimingPolicy role). Nothing in the app
// builds them.
package app.cache

/** Transition. */
open class CacheEvictor

/** NoTransition: the transition for memory-cache loads. */
class MemoryCacheEvictor : CacheEvictor() {
    companion object {
        @JvmField val DEFAULT = MemoryCacheEvictor()
    }
}

/** DrawableCrossFadeTransition. */
class MemoryCache : CacheEvictor()
