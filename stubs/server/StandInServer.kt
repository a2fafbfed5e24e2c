// Stand-in for the app's server (the five API hosts and the media / storage / CDN hosts): plain HTTP on 127.0.0.1,
// started by tests (StandInServer.start()) or from the command line (main).
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** The running stand-in server; point the app at it with `ServerSettings.useServer(url)` or `-Dfunswap.server=<url>`. */
class StandInServer private constructor(private val http: HttpServer, val store: FileStore, private val api: Api) {
    val url: String get() = "http://127.0.0.1:${http.address.port}"

    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            val root = "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:${http.address.port}")
            val body = ex.requestBody.readAllBytes()
            val form = { parseMultipart(ex.requestHeaders.getFirst("Content-Type"), body) }
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val answer = when (ex.requestMethod + " " + path) {
                "GET /alpha/api/templates" -> api.templates(query, root)
                "GET /alpha/api/templates/category" -> api.specificTemplates(query, root)
                "POST /alpha/api/swap/single" -> api.swap(form(), root, video = false)
                "POST /alpha/api/swap/video" -> api.swap(form(), root, video = true)
                "POST /alpha/api/swap/multi" -> api.swapMulti(form(), root)
                "GET /beta/api/avatar/styles" -> api.avatarStyles()
                "POST /beta/api/avatar/generate" -> api.avatar(form())
                "POST /delta/api/ghibli/generate" -> api.ghibli(form(), ex.requestHeaders.getFirst("Authorization"))
                "POST /epsilon/api/enhance" -> api.enhance(form())
                "POST /gamma/storage/upload" -> api.upload(form())
                else -> when {
                    ex.requestMethod == "PUT" && path.startsWith("/cdn/fs_faces/") -> api.uploadFace(path.removePrefix("/cdn/fs_faces/"), body)
                    ex.requestMethod == "GET" -> return serve(ex, path)
                    else -> Answer(404, """{"status":"error","message":"no such endpoint"}""")
                }
            }
            send(ex, answer.code, "application/json; charset=utf-8", answer.json.toByteArray())
        } catch (e: Exception) {
            send(ex, 500, "application/json; charset=utf-8", """{"status":"error","message":"server error"}""".toByteArray())
        }
    }

    /** GET /<host>/<path>: a stored file, whatever the host segment. */
    private fun serve(ex: HttpExchange, path: String) {
        val file = store.get(path.trimStart('/').substringAfter('/', ""))
        if (file == null) send(ex, 404, "text/plain", "not found".toByteArray()) else send(ex, 200, file.contentType, file.bytes)
    }

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** Starts the server on 127.0.0.1:[port] (0 = any free port) with the catalogue of [data]. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, data: File = File(System.getProperty("funswap.server.data") ?: "stubs/server/data.json")): StandInServer {
            System.setProperty("java.awt.headless", "true")
            val store = FileStore()
            val catalog = Catalog.load(data)
            catalog.publishMedia(store)
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
            val server = StandInServer(http, store, Api(store, catalog))
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }
    }
}

/** `main [port [data.json]]` (or -Dfunswap.server.port): runs the stand-in server until the process is stopped. */
fun main(args: Array<String>) {
    val port = (args.getOrNull(0) ?: System.getProperty("funswap.server.port"))?.toInt() ?: 8080
    val server = StandInServer.start(port, File(args.getOrNull(1) ?: "stubs/server/data.json"))
    println("FunSwap stand-in server at ${server.url} — run the app with -D${api.ServerSettings.PROPERTY}=${server.url}")
}
