// Stand-in for the QR-image upload server the app names by a fixed address (ApiService.uploadImg):
// a small HTTP server on 127.0.0.1 that stores each uploaded picture in a folder and answers the
// URL it is served from, in the reply form the app reads ({"code":200,"data":"<url>"}). The app
// reaches it through the "upload.server" system property (network.ApiClient.baseUrl).
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class ImageUploadServer(private val dir: File, port: Int = 0) {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val port: Int get() = server.address.port

    /** The base URL the app's client takes (value of the "upload.server" property). */
    val baseUrl: String get() = "http://127.0.0.1:$port/api/"

    init {
        dir.mkdirs()
        server.createContext("/api/uploadImg") { upload(it) }
        server.createContext("/files/") { serve(it) }
    }

    /** Starts serving and points the app's client here. */
    fun start(): ImageUploadServer {
        server.start()
        System.setProperty("upload.server", baseUrl)
        return this
    }

    fun stop() = server.stop(0)

    /** A multipart POST with a "file" part: the part is stored and its URL answered. */
    private fun upload(exchange: HttpExchange) {
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val boundary = type.substringAfter("boundary=", "").trim('"')
        // ISO-8859-1 maps each byte to one char, so the parts cut from the text are the bytes sent.
        val body = String(exchange.requestBody.readBytes(), Charsets.ISO_8859_1)
        val part = if (boundary.isEmpty() || exchange.requestMethod != "POST") null
        else body.split("--$boundary").firstOrNull { it.contains("name=\"file\"") }
        if (part == null) {
            reply(exchange, 400, """{"code":400,"data":null}""")
            return
        }
        val headers = part.substringBefore("\r\n\r\n")
        val name = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)?.substringAfterLast('/')
            ?.ifEmpty { null } ?: "upload"
        val stored = "${System.currentTimeMillis()}_$name"
        File(dir, stored).writeBytes(part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        reply(exchange, 200, """{"code":200,"data":"http://127.0.0.1:$port/files/$stored"}""")
    }

    private fun serve(exchange: HttpExchange) {
        val file = File(dir, exchange.requestURI.path.removePrefix("/files/"))
        if (!file.isFile || file.parentFile != dir) {
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
            return
        }
        exchange.sendResponseHeaders(200, file.length())
        exchange.responseBody.use { out -> file.inputStream().use { it.copyTo(out) } }
    }

    private fun reply(exchange: HttpExchange, status: Int, json: String) {
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** Runs the server alone: folder and port from the arguments (default ./uploads, 3001). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ImageUploadServer(File(args.getOrElse(0) { "uploads" }), args.getOrNull(1)?.toInt() ?: 3001).start()
            println("Image upload server at ${server.baseUrl}")
        }
    }
}
