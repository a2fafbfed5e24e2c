/*
 * Turns an asynchronous OkHttp call into the result of a suspended coroutine. Failures and
 * non-success status codes resume the continuation with an exception. Successful bodies are read
 * fully, either into an in-memory Okio Buffer or appended to the given file when caching is
 * allowed. While writing to a file, a debounced StateFlow logs progress, and that flow is
 * cancelled when reading ends or fails.
 */
package com.unity3d.services.core.network.core

import com.unity3d.services.core.log.DeviceLog
import com.unity3d.services.core.network.model.HttpRequest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.buffer
import okio.sink

class MakeRequestCallback(
    private val continuation: CancellableContinuation<OkHttp3Client.RequestComplete>,
    private val client: OkHttp3Client,
    private val file: File,
    private val request: HttpRequest
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWith(Result.failure(e))
    }

    @OptIn(FlowPreview::class)
    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            continuation.resumeWith(Result.failure(IOException("Network request failed with code ${response.code}")))
            return
        }

        var sink: BufferedSink? = null
        var loggingJob: Job? = null
        try {
            // A response without a body still counts as success, with no file or bytes attached.
            val responseBody = response.body ?: run {
                continuation.resumeWith(Result.success(OkHttp3Client.RequestComplete(response)))
                return
            }

            val contentLength = responseBody.contentLength()
            // Either open fostream or buffer to write to
            val buffer = Buffer()
            val cacheControl = response.header("Cache-Control", null)
            // The body goes to disk only when a Cache-Control header exists and does not contain
            // no-cache; a missing header keeps the body in memory.
            if (cacheControl != null && !cacheControl.contains("no-cache")) {
                if (!file.exists()) {
                    file.createNewFile()
                }
                // Append mode keeps any bytes the file already holds and adds the new data after
                // them.
                val fileOutputStream = FileOutputStream(file, true)
                sink = fileOutputStream.sink().buffer()
            }

            // Download progress Flow
            var totalRead = 0L
            val progressFlow = if (sink != null) {
                MutableStateFlow(0L)
            } else {
                null
            }
            if (progressFlow != null) {
                // Debounce logs only after one second without updates, so a fast download logs few
                // lines; for example, 512000 of 1024000 bytes read logs 50%.
                loggingJob = progressFlow
                    .debounce(1000)
                    .filter { it > 0 }
                    .map { (it.toDouble() / contentLength.toDouble() * 100).toInt() }
                    .onEach { DeviceLog.debug("Downloaded $it% of ${request.baseURL}") }
                    .launchIn(CoroutineScope(client.dispatchers.io))
            }

            // With a file sink, reads land directly in the sink's own buffer, and the flush after
            // each chunk moves them to the file.
            val bufferToRead = sink?.buffer ?: buffer
            val source = responseBody.source()
            // Read until the source is exhausted (-1)
            generateSequence { source.read(bufferToRead, 8192L) }
                .takeWhile { it != -1L }
                .forEach {
                    totalRead += it
                    sink?.flush()
                    progressFlow?.value = totalRead
                }

            // The sink is closed before the result is built so the file holds every byte read.
            sink?.close()
            loggingJob?.cancel()
            source.close()
            responseBody.close()

            // buffer is filled only when no sink was opened, so the result carries either the file
            // or the downloaded bytes.
            continuation.resumeWith(
                Result.success(
                    OkHttp3Client.RequestComplete(
                        response,
                        if (sink != null) file else buffer.readByteArray()
                    )
                )
            )
        } catch (ex: IOException) {
            // The logging job and file sink are released before the error is passed on, and a
            // failure while closing the sink is ignored so it cannot replace the original
            // exception.
            loggingJob?.cancel()
            runCatching { sink?.close() }
            continuation.resumeWith(Result.failure(ex))
        }
    }
}
