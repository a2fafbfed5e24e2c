package app.dispatch3

import java.io.File

/** Glide sources of the images the face detector reads. */
object BitmapLoader {
    /** A local path as its File; a url or Uri string as it is. */
    @JvmStatic
    fun resolveSource(path: String): Any = if (path.contains("://")) path else File(path)
}
