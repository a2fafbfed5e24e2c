// Stand-ins for Lottie's NetworkCache and FileExtension (its temp-file writer and cache file names are private in the
// served Lottie 6.4), under the names the merged code gives them in app.media.handler (MultiTypeHandler.parseComposition).
package app.media.handler

import java.io.File
import java.io.InputStream

/** FileExtension: the kind of a fetched animation file. */
enum class FileType(@JvmField val extension: String) { JSON(".json"), ZIP(".zip"), GZIP(".gz") }

/** NetworkCache: temp files under the cache directory, keyed by url. */
class CacheHolder(private val dir: File) {
    fun cacheDir(): File = dir

    /** Writes the stream to the url's temp file and returns it. */
    fun writeTempFile(url: String?, stream: InputStream, type: FileType): File {
        val file = File(dir, fileNameFor(url, type, true))
        file.outputStream().use { stream.copyTo(it) }
        return file
    }

    companion object {
        /** The cache file name of a url ("lottie_cache_" + the url made safe, the extension, ".temp" while temporary). */
        @JvmStatic
        fun fileNameFor(url: String?, type: FileType, temp: Boolean): String =
            "lottie_cache_" + url.orEmpty().replace("\\W+".toRegex(), "") + (if (temp) type.extension + ".temp" else type.extension)
    }
}
