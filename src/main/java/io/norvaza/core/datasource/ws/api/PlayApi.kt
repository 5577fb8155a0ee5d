/*
 * Retrofit GET calls that ask the service for the playable link of a live channel, movie, episode
 * or sport event. Each call sends the token and the profile id as headers and the item id as a
 * path segment. Each answers a LinkResponse, or a ResponseError on failure.
 */
package io.norvaza.core.datasource.ws.api

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.ws.ApiHeaders
import io.norvaza.core.error.ResponseError
import io.norvaza.data.response.LinkResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * The stream link of an item; the file's extension tells the media type.
 */
interface PlayApi {

    @GET("play/livetv/{id}")
    suspend fun getLiveTvLink(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("id") id: String,
    ): NetworkResponse<LinkResponse, ResponseError>

    @GET("play/movie/{id}")
    suspend fun getMovieLink(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("id") id: String,
    ): NetworkResponse<LinkResponse, ResponseError>

    /**
     * It takes the episode's own id, not the show id with season and episode numbers that
     * updateEpisodeProgress uses.
     */
    @GET("play/episode/{id}")
    suspend fun getEpisodeLink(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("id") id: String,
    ): NetworkResponse<LinkResponse, ResponseError>

    /**
     * The path segment is event, as in the history and recent calls for sport events.
     */
    @GET("play/event/{id}")
    suspend fun getSportEventLink(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("id") id: String,
    ): NetworkResponse<LinkResponse, ResponseError>
}
