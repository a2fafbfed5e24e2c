// Stand-ins for Lottie's network-fetch internals (LottieCompositionFactory's stream parsers and LottieResult) under the
// names the merged code gives them (MultiTypeHandler.parseComposition, the Lottie NetworkFetcher role): the served Lottie
// 6.4 names and hides these members differently. Nothing in the app calls them.
package app.anim

import android.content.Context
import java.io.InputStream
import java.util.zip.ZipInputStream

/** LottieResult: the parsed composition or the failure. */
class CompositionResult(@JvmField val value: Any?, @JvmField val exception: Throwable?)

/** LottieCompositionFactory's synchronous stream parsers; the stand-in parses nothing and reports that. */
object CompositionLoader {
    @JvmStatic
    fun fromZipStream(context: Context?, stream: ZipInputStream, cacheKey: String?): CompositionResult =
        CompositionResult(null, UnsupportedOperationException("no Lottie parser in the stand-in"))

    @JvmStatic
    fun fromJsonStream(stream: InputStream, cacheKey: String?): CompositionResult =
        CompositionResult(null, UnsupportedOperationException("no Lottie parser in the stand-in"))
}
