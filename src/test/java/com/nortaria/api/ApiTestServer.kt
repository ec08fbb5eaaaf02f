/*
 * Serves set replies on a local port the system picks. answer() sets the status and body for an
 * exact path. Each incoming exchange is added to requests and then answered from that map. The
 * server starts at construction, so url can be read at once.
 */
package com.nortaria.api

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * Test helper: an HTTP server on 127.0.0.1 that answers each path with the reply set for it and
 * records what it was sent.
 */
class ApiTestServer : AutoCloseable {
    class Recorded(val method: String, val path: String, val body: String, val headers: Map<String, String>)

    private val replies = mutableMapOf<String, Pair<Int, String>>()
    val requests = mutableListOf<Recorded>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            requests += Recorded(
                exchange.requestMethod, path, exchange.requestBody.readBytes().decodeToString(),
                exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() })
            // A path with no reply set gets 404 with an empty body.
            val (code, body) = replies[path] ?: (404 to "")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // With HttpServer a length of -1 means no response body, which an empty reply needs;
            // otherwise the exact byte count is declared.
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val url = "http://127.0.0.1:${server.address.port}/"

    fun answer(path: String, code: Int, body: String) {
        replies[path] = code to body
    }

    override fun close() = server.stop(0)
}
