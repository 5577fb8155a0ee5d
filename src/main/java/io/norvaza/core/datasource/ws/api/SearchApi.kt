/*
 * Retrofit calls that search movies, TV shows, sport events or live channels, one range at a time.
 * Each call puts offset and limit in the path and sends query, order and sort as URL query
 * parameters. Each answers a CategoryItemRangeResponse of the matching item class. The four calls
 * differ only in the path segment and the item class.
 */
package io.norvaza.core.datasource.ws.api

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.ws.ApiHeaders
import io.norvaza.core.error.ResponseError
import io.norvaza.data.response.categories.CategoryItemRangeResponse
import io.norvaza.data.response.item.LiveTvItem
import io.norvaza.data.response.item.MovieItem
import io.norvaza.data.response.item.SportEventItem
import io.norvaza.data.response.item.TvShowItem
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Titles that contain the query, one page at a time; order is orderToQuery's text ("alphabetic",
 * "released_date", "add_date") and sort sortTypeToQuery's ("asc", "desc").
 */
interface SearchApi {

    /**
     * For offset 40, limit 20, query "star", order "alphabetic" and sort "asc", the request is
     * search/movie/40/20?query=star&order=alphabetic&sort=asc.
     */
    @GET("search/movie/{offset}/{limit}")
    suspend fun searchMovies(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("offset") offset: Int,
        @Path("limit") limit: Int,
        @Query("query") query: String,
        @Query("order") order: String,
        @Query("sort") sort: String,
    ): NetworkResponse<CategoryItemRangeResponse<MovieItem>, ResponseError>

    /**
     * It builds the same request as searchMovies under the tvshow segment and answers TvShowItem.
     */
    @GET("search/tvshow/{offset}/{limit}")
    suspend fun searchTvShows(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("offset") offset: Int,
        @Path("limit") limit: Int,
        @Query("query") query: String,
        @Query("order") order: String,
        @Query("sort") sort: String,
    ): NetworkResponse<CategoryItemRangeResponse<TvShowItem>, ResponseError>

    /**
     * The event segment matches the sport-event paths of the play, history and recent calls.
     */
    @GET("search/event/{offset}/{limit}")
    suspend fun searchSportEvents(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("offset") offset: Int,
        @Path("limit") limit: Int,
        @Query("query") query: String,
        @Query("order") order: String,
        @Query("sort") sort: String,
    ): NetworkResponse<CategoryItemRangeResponse<SportEventItem>, ResponseError>

    /**
     * The livetv segment matches the play and recent calls for channels.
     */
    @GET("search/livetv/{offset}/{limit}")
    suspend fun searchLiveTvs(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("offset") offset: Int,
        @Path("limit") limit: Int,
        @Query("query") query: String,
        @Query("order") order: String,
        @Query("sort") sort: String,
    ): NetworkResponse<CategoryItemRangeResponse<LiveTvItem>, ResponseError>
}
