package io.norvaza.core.datasource.ws.api

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.error.ResponseError
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Texts read whole from a full URL, with no service headers.
 */
interface PlainApi {

    /**
     * An M3U playlist, e.g. the link a user logs in with.
     */
    @GET
    suspend fun getPlaylist(@Url url: String): NetworkResponse<String, ResponseError>

    /**
     * The JSON of the newest app version (VersionData).
     */
    @GET
    suspend fun getLatestVersion(@Url url: String): NetworkResponse<String, ResponseError>
}
