/*
 * Declares Retrofit endpoints for programme guide data, each sending the auth token and profile id
 * as headers. The older call returns a raw Response. The newer call returns NetworkResponse, which
 * holds either the parsed body or a ResponseError.
 */
package io.norvaza.core.datasource.ws.api

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.ws.ApiHeaders
import io.norvaza.core.error.ResponseError
import io.norvaza.data.response.LinkResponse
import io.norvaza.data.response.epg.EpgByIdsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface EpgApi {

    @Deprecated(message = "Remove current endpoint, because we don't use it!")
    @GET("epg/{category_id}/{timezone}/{slice}")
    suspend fun getEpgInfo(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("category_id") categoryId: Int,
        @Path("timezone") timezone: String,
        @Path("slice") slice: Int
    ): Response<LinkResponse>

    /**
     * Takes all ids joined into one string. Because encoded is false, Retrofit URL-encodes the
     * value before placing it in the path.
     */
    @GET("epg/{epg_ids}")
    suspend fun getEpgsById(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("epg_ids", encoded = false) epg_ids: String,
    ): NetworkResponse<EpgByIdsResponse, ResponseError>

}
