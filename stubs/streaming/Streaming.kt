// Stand-ins for media3's DataSource.Factory, DataSource and DefaultDataSource under the names and shapes the merged code
// uses (TaggedHolder kind 1, DefaultDataSource.Factory): media3 names the factory method createDataSource.
package streaming

import android.content.Context

/** DataSource. */
open class StreamSource

/** DataSource.Factory. */
interface SourceFactory {
    fun createSource(): StreamSource
}

/** The upstream factory. */
interface UpstreamSourceFactory {
    fun createSource(): StreamSource
}

/** DefaultDataSource over an upstream source. */
class ContextStreamSource(@JvmField val context: Context, @JvmField val upstream: StreamSource) : StreamSource()
