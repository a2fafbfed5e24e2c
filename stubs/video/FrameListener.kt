// Stand-in for media3's MediaCodecAdapter.OnFrameRenderedListener as the merged code names it (video.FrameListener).
package video

/** Hears a rendered frame. */
fun interface FrameListener {
    fun onFrameRendered(codec: Any, presentationTimeUs: Long, nanoTime: Long)
}
