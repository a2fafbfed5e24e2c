// Stand-ins for media3's MediaCodecAdapter and its frame-rendered listener bridge under the names and shapes the merged
// code uses (TaggedHolder kind 6, SynchronousMediaCodecAdapter): media3's interface has other method names.
package codec

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import decoder.CryptoHolder
import video.FrameListener
import java.nio.ByteBuffer

/** MediaCodecAdapter. */
interface CodecAdapter {
    fun queueSecureInputBuffer(index: Int, info: CryptoHolder, pts: Long, flags: Int)
    fun setParameters(params: Bundle?)
    fun queueInputBuffer(index: Int, size: Int, flags: Int, pts: Long)
    fun currentOutputFormat(): MediaFormat
    fun detachOutputSurface()
    fun flush()
    fun setOnFrameRenderedListener(listener: FrameListener?, handler: Handler?)
    fun setVideoScalingMode(mode: Int)
    fun getInputBuffer(index: Int): ByteBuffer?
    fun getOutputBuffer(index: Int): ByteBuffer?
    fun setOutputSurface(device: Surface)
    fun releaseOutputBuffer(index: Int)
    fun renderOutputBuffer(index: Int, renderTimeNs: Long)
    fun dequeueInputBufferIndex(): Int
    fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int
    fun release()
}

/** Forwards the codec's frame-rendered events to the adapter's listener. */
class FrameRenderedBridge(@JvmField val adapter: CodecAdapter, @JvmField val listener: FrameListener?, @JvmField val kind: Int) :
    MediaCodec.OnFrameRenderedListener {
    override fun onFrameRendered(codec: MediaCodec, presentationTimeUs: Long, nanoTime: Long) {
        listener?.onFrameRendered(adapter, presentationTimeUs, nanoTime)
    }
}
