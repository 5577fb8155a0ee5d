package io.norvaza.core.datasource.ws.api

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.ws.ApiHeaders
import io.norvaza.core.error.ResponseError
import io.norvaza.data.response.LinkResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/**
 * A QR-code news item names a payload URL; it answers the link that the QR code shows.
 */
interface QRCodeApi {

    @GET
    suspend fun getQrCodeLink(
        @Url url: String,
        @Header(ApiHeaders.AUTHORIZATION) token: String,
    ): NetworkResponse<LinkResponse, ResponseError>
}
