// Stand-in for the app's server behind ApiService (which can't be had): the JDK's HTTP server on
// the caller's base URL, answering each of ApiService's paths with a QdResponse whose data
// holds the form fields it was sent.
package unnamed

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

class ApiStubServer(baseUrl: String) : Closeable {
    private val base = URI(baseUrl)
    private val server = HttpServer.create(InetSocketAddress(base.host, maxOf(base.port, 0)), 0)
    private val paths = listOf("Sign/tip", "AliPay/userAuth", "AliPay/authStr", "Yidun/oneclick", "Users/clearUser")
        .map { base.path + it } + "/Index/appUpdate"

    /** The base URL served, with the port bound when the caller gave none or 0. */
    val baseUrl: String get() = URI(base.scheme, null, base.host, server.address.port, base.path, null, null).toString()

    init {
        server.createContext("/") { exchange ->
            val answer = if (exchange.requestMethod == "POST" && exchange.requestURI.path in paths) {
                val fields = exchange.requestBody.readBytes().decodeToString().split('&').filter { it.isNotEmpty() }
                    .associate { field -> field.split('=', limit = 2).map { URLDecoder.decode(it, "UTF-8") }.let { it[0] to it.getOrElse(1) { "" } } }
                Gson().toJson(mapOf("data" to fields)).toByteArray()
            } else null
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, answer?.size?.toLong() ?: -1)
            answer?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
