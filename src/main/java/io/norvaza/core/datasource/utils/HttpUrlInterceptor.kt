package io.norvaza.core.datasource.utils

import io.norvaza.core.di.module.WebServiceModule

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The Retrofits are built on the placeholder base "http://localhost/". Here a request to that
 * placeholder goes to the service instead: WebServiceModule.scheme and host, read on every request,
 * so a login on another service needs no new Retrofit. Other URLs pass unchanged.
 */
@Singleton
class HttpUrlInterceptor @Inject constructor() : Interceptor {

    companion object {
        private const val PLACEHOLDER_HOST = "localhost"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.host != PLACEHOLDER_HOST) return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(WebServiceModule.scheme)
            .host(WebServiceModule.host)
            .build()
        return chain.proceed(ServerSetting.request(request.newBuilder().url(url).build()))
    }
}
