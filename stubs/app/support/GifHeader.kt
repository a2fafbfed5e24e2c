// Stand-ins for the Tapjoy SDK's GIF header and frame records (the same shape as Glide's gifdecoder GifHeader/GifFrame,
// whose fields are package-private), under the names the merged code gives them (app.support, GifDecoder).
package app.support

/** The header of a GIF: size, colour tables, frames and parse status (0 = ok). */
class GifHeader {
    @JvmField var status = 0
    @JvmField var frameCount = 0
    @JvmField var currentFrame: GifFrame? = null
    @JvmField val frames = ArrayList<GifFrame>()
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var hasGlobalColorTable = false
    @JvmField var globalColorTableSize = 0
    @JvmField var backgroundIndex = 0
    @JvmField var globalColorTable: IntArray? = null
    @JvmField var backgroundColor = 0
    @JvmField var loopCount = -1
}

/** One frame of a GIF: its rectangle, disposal, delay, transparency and colour table. */
class GifFrame {
    @JvmField var x = 0
    @JvmField var y = 0
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var interlace = false
    @JvmField var hasTransparency = false
    @JvmField var disposal = 0
    @JvmField var transparentIndex = 0
    @JvmField var delay = 0
    @JvmField var bufferOffset = 0
    @JvmField var localColorTable: IntArray? = null
}
