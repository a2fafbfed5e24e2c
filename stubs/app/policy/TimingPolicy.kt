// Stand-in for Glide's TransitionFactory as the merged code names it (MultiTypeHandler as DrawableCrossFadeFactory:
// the transition for a load's data source).
package app.policy

import app.cache.CacheEvictor
import com.bumptech.glide.load.DataSource

/** TransitionFactory. */
interface TimingPolicy {
    fun getCacheFor(source: DataSource): CacheEvictor
}
