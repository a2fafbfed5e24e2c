/*
 * Uploads local files in two ways and turns each reply into something a caller can use.
 * fetchFaceUrl sends the raw file through the face-swap API held by AdLoaderHolder and builds an
 * address from the folder, while fetchPresignedUrl sends the file as a multipart "image" part
 * through the injected upload service and returns the server's PreSignedUrl. Both run the network
 * call on the IO dispatcher, let cancellation pass through untouched and rewrap every other
 * failure with an "Error fetching url:" prefix.
 */
package app.remote

import api.AdLoaderHolder
import api.ServerSettings
import api.FaceSwapService
import api.UploadService
import com.gardevex.funswap.domain.models.PreSignedUrl
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RemoteFileRepository(private val apiService: UploadService) {
    suspend fun fetchFaceUrl(folder: String, label: File): String {
        return try {
            val response = withContext(Dispatchers.IO) {
                val body = RequestBody.create("application/octet-stream".toMediaType(), label)
                // The form part is built but only the raw body is uploaded
                MultipartBody.Part.createFormData("file", label.name, body)
                (AdLoaderHolder.faceSwapApi.value as FaceSwapService).uploadFace(folder, body)
            }
            if (response.isSuccessful && response.body() != null) {
                // The URL is built from the folder alone, not from the reply; for folder "abc" it
                // is the value of ServerSettings.host("cdn") followed by "/fs_faces/abc".
                ServerSettings.host("cdn") + "/fs_faces/" + folder
            } else {
                throw Exception("API call failed: ${response.message()}")
            }
        } catch (e: Exception) {
            // Cancellation is rethrown as is, so the coroutine stops instead of reporting a failed
            // upload.
            if (e is CancellationException) throw e
            // Every other failure, including the one thrown just above, is rewrapped, e.g. "Error
            // fetching url: API call failed: <message>".
            throw Exception("Error fetching url: ${e.message}")
        }
    }

    suspend fun fetchPresignedUrl(
        label: File,
        folder: RequestBody,
        slot: RequestBody
    ): PreSignedUrl {
        try {
            val response = withContext(Dispatchers.IO) {
                val body = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), label)
                val part = MultipartBody.Part.createFormData("image", label.name, body)
                apiService.requestUploadUrl(part, folder, slot)
            }

            if (response.isSuccessful) {
                if (response.body() != null) {
                    return response.body()!!
                }
            }
            // Reached on a failed status or on a 2xx reply with an empty body; the catch below
            // then adds its prefix to this message.
            throw Exception("API call failed: ${response.message()}")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            throw Exception("Error fetching url: ${e.message}")
        }
    }

    // Names the use cases call these by.
    suspend fun getStorageUrl(label: File, folder: RequestBody, slot: RequestBody) = fetchPresignedUrl(label, folder, slot)
    suspend fun getBunnyUrl(folder: String, label: File) = fetchFaceUrl(folder, label)
}
