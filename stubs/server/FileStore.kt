// Stand-in for the app's server: the media / storage / CDN file store of the stand-in server.
package server

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

/** A stored file, with the number of faces the server drew in it (0 when unknown, e.g. an upload). */
class StoredFile(val bytes: ByteArray, val contentType: String, val faces: Int = 0)

/** Files the server keeps in memory, by path; every host segment (`/media`, `/storage`, `/cdn`, …) serves the same store. */
class FileStore {
    private val files = ConcurrentHashMap<String, StoredFile>()

    fun put(path: String, file: StoredFile) {
        files[path.trimStart('/')] = file
    }

    fun get(path: String): StoredFile? = files[path.trimStart('/')]

    /** The stored file a URL served by this server names (`<root>/<host>/<path>`), or null. */
    fun resolve(url: String): StoredFile? {
        val path = runCatching { URI(url.trim()).path }.getOrNull() ?: return null
        return get(path.trimStart('/').substringAfter('/', ""))
    }

    /** The stored picture a URL names, decoded, or null. */
    fun image(url: String): Pair<BufferedImage, StoredFile>? {
        val file = resolve(url) ?: return null
        val image = runCatching { ImageIO.read(ByteArrayInputStream(file.bytes)) }.getOrNull() ?: return null
        return image to file
    }
}

/** Content type from a file name's extension. */
fun contentTypeOf(name: String): String = when (name.substringAfterLast('.', "").lowercase()) {
    "jpg", "jpeg" -> "image/jpeg"
    "png" -> "image/png"
    "gif" -> "image/gif"
    "webp" -> "image/webp"
    "mp4" -> "video/mp4"
    else -> "application/octet-stream"
}
