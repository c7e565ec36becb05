/*
 * Stand-in for GitHub's repository search (GET https://api.github.com/search/repositories),
 * which the playground's coroutine samples call and which can't be reached from here. Tests start
 * it on a free 127.0.0.1 port and point PlayGroundUtil.gitSearchUrl at it. It searches the
 * repositories in repositories.json (beside this file) for every word of q in name, description
 * or topics, sorts by stars when sort=stars (highest first unless order=asc), pages with page and
 * per_page (30), and answers in GitHub's shape: total_count, incomplete_results, items.
 */
package stubs.github

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class GitHubSearchServer : AutoCloseable {

    private val repos = File("stubs/server/stubs/github/repositories.json").reader().use { reader ->
        JsonParser.parseReader(reader).asJsonArray.map { it.asJsonObject }
    }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Replaces "https://api.github.com" in the URLs the app calls. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/search/repositories") { exchange -> exchange.use { search(it) } }
        server.start()
    }

    private fun search(exchange: HttpExchange) {
        val params = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
            .associate { decode(it.substringBefore("=")) to decode(it.substringAfter("=", "")) }
        val words = params["q"].orEmpty().lowercase().split(" ").filter { it.isNotBlank() }
        if (words.isEmpty()) {
            return send(exchange, 422, JsonObject().apply { addProperty("message", "Validation Failed") })
        }
        var found = repos.filter { repo ->
            val text = listOf("name", "description").map { repo[it]?.takeUnless { v -> v.isJsonNull }?.asString.orEmpty() } +
                repo.getAsJsonArray("topics").map { it.asString }
            words.all { word -> text.any { it.lowercase().contains(word) } }
        }
        if (params["sort"] == "stars") {
            found = found.sortedBy { it["stargazers_count"].asInt }.let { if (params["order"] == "asc") it else it.reversed() }
        }
        val perPage = params["per_page"]?.toIntOrNull() ?: 30
        val page = params["page"]?.toIntOrNull() ?: 1
        send(exchange, 200, JsonObject().apply {
            addProperty("total_count", found.size)
            addProperty("incomplete_results", false)
            add("items", JsonArray().apply { found.drop((page - 1) * perPage).take(perPage).forEach { add(it) } })
        })
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun send(exchange: HttpExchange, status: Int, body: JsonObject) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    override fun close() = server.stop(0)
}
