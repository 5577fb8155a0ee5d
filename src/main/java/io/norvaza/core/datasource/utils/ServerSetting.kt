package io.norvaza.core.datasource.utils

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/**
 * The one setting that points every address the app is built with (the config host of the domain
 * lookup, the feature flags, the IP lookup, the changelog, the service host) at another server,
 * e.g. a backend stand-in on this machine: the system property `norvaza.server`, a base URL such
 * as `http://127.0.0.1:8080`. An address keeps its path and takes the setting's scheme, host and
 * port; a request also carries the host it named in its Host header. Without the property every
 * address stays as given.
 */
object ServerSetting {
    const val PROPERTY = "norvaza.server"

    private val server: HttpUrl?
        get() = System.getProperty(PROPERTY)?.toHttpUrlOrNull()

    fun url(url: String): String = url.toHttpUrlOrNull()?.let { url(it).toString() } ?: url

    fun url(url: HttpUrl): HttpUrl = server?.let {
        url.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build()
    } ?: url

    fun request(request: Request): Request = if (server == null) request else
        request.newBuilder().url(url(request.url)).header("Host", request.url.host).build()
}
