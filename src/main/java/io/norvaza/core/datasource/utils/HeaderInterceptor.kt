package io.norvaza.core.datasource.utils

import io.norvaza.core.datasource.ws.ApiHeaders

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the service which kind of client calls it: every request gets the client type header.
 */
@Singleton
class HeaderInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(ApiHeaders.CLIENT_TYPE, ApiHeaders.CLIENT_TYPE_VALUE)
            .build()
        return chain.proceed(request)
    }
}
