// Backend stand-in: the small HTTP layer it runs on (the JDK's com.sun.net.httpserver): routes by
// method and path pattern, and the request as a handler reads it.
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/** What a handler answers: a status, a content type and the bytes, plus headers. */
class Reply(
    val status: Int,
    val body: ByteArray,
    val contentType: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap()
) {
    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()

        fun json(value: Any?, status: Int = 200) = Reply(status, gson.toJson(value).toByteArray())
        fun text(value: String, type: String = "text/plain; charset=utf-8") = Reply(200, value.toByteArray(), type)
        fun bytes(value: ByteArray, type: String) = Reply(200, value, type)
        fun error(status: Int, message: String, data: Any? = null) =
            json(mapOf("message" to message, "data" to data), status)
        fun redirect(location: String) = Reply(302, ByteArray(0), headers = mapOf("Location" to location))
    }
}

/** Thrown by a handler to answer with an error at once. */
class Failure(val reply: Reply) : RuntimeException()

/** One request: its path parameters, query, form or JSON body and headers. */
class Call(private val exchange: HttpExchange, val params: List<String>) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.rawPath
    val host: String = exchange.requestHeaders.getFirst("Host")?.substringBefore(':') ?: ""
    val query: Map<String, String> = decode(exchange.requestURI.rawQuery)
    private val text: String = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
    private val isJson = exchange.requestHeaders.getFirst("Content-Type")?.contains("json") == true

    /** Form fields of a url-encoded body. */
    val form: Map<String, String> = if (isJson) emptyMap() else decode(text)

    /** The JSON body, if the request has one. */
    val json: JsonElement? = if (isJson && text.isNotBlank()) JsonParser.parseString(text) else null

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    fun param(index: Int): String = URLDecoder.decode(params[index], "UTF-8")
    fun int(index: Int): Int = param(index).toIntOrNull() ?: throw Failure(Reply.error(400, "Bad number"))
    fun ids(index: Int): List<String> = param(index).split(',').map { it.trim() }.filter { it.isNotEmpty() }
    fun field(name: String): String =
        form[name] ?: query[name] ?: json?.asJsonObject?.get(name)?.takeIf { !it.isJsonNull }?.asString
        ?: throw Failure(Reply.error(400, "Missing $name"))

    private fun decode(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
}

class Route(val method: String, pattern: String, val handle: (Call) -> Reply) {
    /** "info/movie/{ids}" matches one path segment per {...}; "*" matches the rest of the path. */
    val regex = Regex("/" + pattern.split('/').joinToString("/") { part ->
        when {
            part == "*" -> "(.*)"
            part.startsWith("{") -> "([^/]+)"
            else -> Regex.escape(part)
        }
    })
}
