package io.norvaza.core.datasource.parser

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Reads what an M3U link tells about the account it belongs to, e.g.
 * "http://service.example/get.php?username=john&password=secret&type=m3u_plus": the login and
 * password (the username and password query parameters) and the service (the link's host). A
 * link with a redirect parameter other than "0" or "false" points at a host that sends its users
 * on to another one. A link without a scheme is read as http.
 */
object CredentialsParser {

    private const val LOGIN = "username"
    private const val PASSWORD = "password"
    private const val REDIRECT = "redirect"

    fun parseLogin(link: String): String? = parse(link)?.queryParameter(LOGIN)?.takeIf { it.isNotBlank() }

    fun parsePassword(link: String): String? = parse(link)?.queryParameter(PASSWORD)?.takeIf { it.isNotBlank() }

    fun parseService(link: String): String? = parse(link)?.host

    fun isRedirect(link: String): Boolean =
        parse(link)?.queryParameter(REDIRECT)?.let { it != "0" && !it.equals("false", ignoreCase = true) } ?: false

    private fun parse(link: String): HttpUrl? = link.trim().let { it.toHttpUrlOrNull() ?: "http://$it".toHttpUrlOrNull() }
}
