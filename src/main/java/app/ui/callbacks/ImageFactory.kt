package app.ui.callbacks

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The swap requests' text parts: [content] as a request body of [contentType] (none for form text). */
object ImageFactory {
    @JvmStatic fun create(contentType: MediaType?, content: String): RequestBody = content.toRequestBody(contentType)
    @JvmStatic fun createPart(contentType: MediaType?, content: String) = create(contentType, content)
}
