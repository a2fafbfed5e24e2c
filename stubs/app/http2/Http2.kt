// Stand-ins for OkHttp's HTTP/2 internals (okhttp3.internal.http2) under the names the merged code gives them (SwitchTask
// kinds 7-9: stream and settings callbacks): the served OkHttp 4.12 keeps these members internal. Nothing in the app
// builds them.
package app.http2

import java.io.IOException

/** ErrorCode. */
enum class ErrorCode { NO_ERROR, PROTOCOL_ERROR, CANCEL }

/** Settings: the peer's HTTP/2 settings. */
class Settings {
    @JvmField var initialWindowSize = 65535

    fun merge(other: Settings) {
        initialWindowSize = other.initialWindowSize
    }
}

/** Http2Stream: one stream and its send window. */
class Http2Stream {
    @JvmField var writeBytesMaximum = 0L
    fun close(code: ErrorCode, cause: IOException?) {}
}

/** Http2Connection.Listener. */
open class Http2Listener {
    open fun onStream(stream: Http2Stream) {}
    open fun onSettings(connection: Http2Connection, settings: Settings) {}
}

/** Http2Writer. */
class Http2Writer {
    fun applyAndAckSettings(settings: Settings) {}
}

/** Http2Connection. */
class Http2Connection(@JvmField val connectionName: String) {
    @JvmField val listener = Http2Listener()
    @JvmField val writer = Http2Writer()
    @JvmField var peerSettings = Settings()
    @JvmField val streams = LinkedHashMap<Int, Http2Stream>()
    @JvmField val settingsListenerQueue = Any()
    fun close(connectionCode: ErrorCode, streamCode: ErrorCode, cause: IOException?) {}
}

/** Http2Connection.ReaderRunnable. */
class ConnectionReader(@JvmField val connection: Http2Connection)
