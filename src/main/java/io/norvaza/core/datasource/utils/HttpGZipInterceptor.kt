/*
 * Unpacks gzip downloads. It runs the request first, then checks the URL. If the URL ends in a gz
 * extension, it reads the whole gunzipped body into memory and returns a copy of the response
 * whose Content-Type and body media type are UTF-8 XML. Any other response passes through
 * unchanged.
 */
package io.norvaza.core.datasource.utils

import java.util.zip.GZIPInputStream
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

@Singleton
class HttpGZipInterceptor @Inject constructor() : Interceptor {
    companion object {
        private const val HEADER_CONTENT_TYPE = "Content-Type"
        private const val CONTENT_TYPE_XML = "application/xml; charset=utf-8"
        private const val GZ = "gz"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalResponse = chain.proceed(chain.request())
        val url = originalRequest.url.toString()
        // Only the text after the last dot counts. A path ending guide.xml.gz gives gz and is
        // unpacked, while guide.xml gives xml and is returned as is.
        val extension = url.split('.').last()
        if (extension == GZ) {
            val response = originalResponse.newBuilder()
            response.header(HEADER_CONTENT_TYPE, CONTENT_TYPE_XML)
            val zippedBody = originalResponse.body
            // use closes the original compressed body once its bytes have been read, and the new
            // body replaces it below.
            val xmlBytes = zippedBody!!.use { GZIPInputStream(it.byteStream()).readBytes() }
            response.body(xmlBytes.toResponseBody(CONTENT_TYPE_XML.toMediaType()))
            return response.build()
        } else {
            return originalResponse
        }
    }
}
