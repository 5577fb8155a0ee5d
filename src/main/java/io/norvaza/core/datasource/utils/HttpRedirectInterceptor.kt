package io.norvaza.core.datasource.utils

import io.norvaza.core.di.module.WebServiceModule

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

/**
 * For the redirect client, which does not follow redirects itself: when the service answers a
 * redirect, its target host becomes the service host (WebServiceModule.host) and the same request
 * is sent there once.
 */
@Singleton
class HttpRedirectInterceptor @Inject constructor() : Interceptor {

    companion object {
        private const val LOCATION = "Location"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isRedirect) return response
        val target = response.header(LOCATION)?.let { request.url.resolve(it) } ?: return response
        response.close()
        WebServiceModule.host = target.host
        return chain.proceed(ServerSetting.request(request.newBuilder().url(target).build()))
    }
}
