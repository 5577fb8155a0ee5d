/*
 * Fetches an EPG document from a full URL passed by the caller through @Url, decoded as
 * EpgXmlResponse or a ResponseError.
 */
package io.norvaza.core.datasource.ws.api

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.error.ResponseError
import io.norvaza.data.response.epg.EpgXmlResponse
import retrofit2.http.GET
import retrofit2.http.Url

// Possible uselless
@Deprecated("Possible uselless")
interface XmlApi {

    @GET
    suspend fun getEpg(@Url url: String): NetworkResponse<EpgXmlResponse, ResponseError>
}
