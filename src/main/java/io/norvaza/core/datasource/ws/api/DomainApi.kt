package io.norvaza.core.datasource.ws.api

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.ws.ApiHeaders
import io.norvaza.core.error.ResponseError
import io.norvaza.data.request.DomainRequest
import io.norvaza.data.response.DomainResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The config host's domain lookup: the account goes to the full URL (DOMAIN_URL or its fallback)
 * and the service host of that account comes back.
 */
interface DomainApi {

    @Headers(ApiHeaders.CONTENT_TYPE_HEADER, ApiHeaders.ACCEPT_HEADER)
    @POST
    suspend fun getDomain(
        @Url url: String,
        @Body user: DomainRequest,
    ): NetworkResponse<DomainResponse, ResponseError>
}
