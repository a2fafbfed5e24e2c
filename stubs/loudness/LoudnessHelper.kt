// Stand-in for media3's LoudnessCodecController wrapper as the merged code names it (TaggedHolder kind 6): the platform
// controller (API 35) and the codecs registered with it.
package loudness

import android.media.MediaCodec

/** The controller and its codecs. */
class LoudnessHelper {
    @JvmField var controller: Any? = null
    @JvmField val codecs = HashSet<MediaCodec>()

    fun unregister(codec: MediaCodec) {
        codecs.remove(codec)
    }
}
