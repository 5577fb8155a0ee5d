package io.norvaza.core.datasource.ws.api

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.error.ResponseError
import io.norvaza.data.response.LinkResponse
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * A link served apart from the service (a full URL), answering the stream link it stands for.
 */
interface SideLinkApi {

    @GET
    suspend fun getSideLink(@Url url: String): NetworkResponse<LinkResponse, ResponseError>
}
