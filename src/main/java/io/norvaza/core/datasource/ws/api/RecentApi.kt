/*
 * Retrofit calls for the profile's recently played list. Four typed GETs each answer an
 * ItemListResponse of their own item class, and three more calls add an entry, remove one, or
 * clear the list. The getters fix the type in their paths. addToRecent and removeFromRecent take
 * the type as a free path segment, so the caller has to pass one of the four type texts.
 */
package io.norvaza.core.datasource.ws.api

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.ws.ApiHeaders
import io.norvaza.core.error.ResponseError
import io.norvaza.data.response.base.ItemListResponse
import io.norvaza.data.response.item.LiveTvItem
import io.norvaza.data.response.item.MovieItem
import io.norvaza.data.response.item.SportEventItem
import io.norvaza.data.response.item.TvShowItem
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * What the profile played last, newest first. type is "movie", "tvshow", "livetv" or "event".
 */
interface RecentApi {

    @GET("recent/movie")
    suspend fun getRecentMovies(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
    ): NetworkResponse<ItemListResponse<MovieItem>, ResponseError>

    @GET("recent/tvshow")
    suspend fun getRecentTvShows(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
    ): NetworkResponse<ItemListResponse<TvShowItem>, ResponseError>

    @GET("recent/livetv")
    suspend fun getRecentLiveTvs(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
    ): NetworkResponse<ItemListResponse<LiveTvItem>, ResponseError>

    @GET("recent/event")
    suspend fun getRecentSportEvents(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
    ): NetworkResponse<ItemListResponse<SportEventItem>, ResponseError>

    /**
     * It is a POST with no body, and both type and id come from the path. For type "tvshow" and id
     * "7", the request goes to recent/tvshow/7.
     */
    @POST("recent/{type}/{id}")
    suspend fun addToRecent(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("type") type: String,
        @Path("id") id: String,
    ): NetworkResponse<Unit, ResponseError>

    /**
     * It uses the same path as addToRecent with DELETE, so the type and id pair that added an
     * entry is the one to pass to remove it.
     */
    @DELETE("recent/{type}/{id}")
    suspend fun removeFromRecent(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("type") type: String,
        @Path("id") id: String,
    ): NetworkResponse<Unit, ResponseError>

    /**
     * There is no type or id in the path, so the call targets the whole recent list, not one
     * entry.
     */
    @DELETE("recent")
    suspend fun clearRecent(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
    ): NetworkResponse<Unit, ResponseError>
}
