/*
 * Every call sends the auth token and profile id as headers. The four list calls share one shape:
 * offset and limit in the path, order and sort as query strings defaulting to add_date and asc,
 * and a CategoryItemRangeResponse of the matching item type. For example, offset 40 with limit 20
 * requests favorites/movie/40/20. addFavorite and deleteFavorite use the same
 * favorites/{type}/{id} path and differ only in HTTP method.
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
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The profile's favourites, newest first (or in the order asked: orderToQuery's and sortTypeToQuery's
 * texts), one page at a time. type is "movie", "tvshow",
 * "livetv" or "event".
 */
interface FavoriteApi {

    /**
     * The defaults apply only when a caller omits the argument. Any text passed in is sent to the
     * server as given.
     */
    @GET("favorites/movie/{offset}/{limit}")
    suspend fun getFavoriteMovies(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("offset") offset: Int,
        @Path("limit") limit: Int,
        @Query("order") order: String = "add_date",
        @Query("sort") sort: String = "asc",
    ): NetworkResponse<CategoryItemRangeResponse<MovieItem>, ResponseError>

    /**
     * Same path as getFavoriteTvShowsWithEpisodes; only that method's API version header and its
     * lack of order and sort tell the two apart.
     */
    @GET("favorites/tvshow/{offset}/{limit}")
    suspend fun getFavoriteTvShows(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("offset") offset: Int,
        @Path("limit") limit: Int,
        @Query("order") order: String = "add_date",
        @Query("sort") sort: String = "asc",
    ): NetworkResponse<CategoryItemRangeResponse<TvShowItem>, ResponseError>

    /**
     * The favourite shows in full (seasons and episodes) with their history, for the last
     * episode watched of each.
     */
    @Headers(ApiHeaders.API_VERSION_2_HEADER)
    @GET("favorites/tvshow/{offset}/{limit}")
    suspend fun getFavoriteTvShowsWithEpisodes(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("offset") offset: Int,
        @Path("limit") limit: Int,
    ): NetworkResponse<CategoryItemRangeResponse<TvShowItem>, ResponseError>

    @GET("favorites/livetv/{offset}/{limit}")
    suspend fun getFavoriteLiveTvs(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("offset") offset: Int,
        @Path("limit") limit: Int,
        @Query("order") order: String = "add_date",
        @Query("sort") sort: String = "asc",
    ): NetworkResponse<CategoryItemRangeResponse<LiveTvItem>, ResponseError>

    /**
     * The path segment is "event", so the same text must go into addFavorite's and
     * deleteFavorite's type for a sport event to show up in this list.
     */
    @GET("favorites/event/{offset}/{limit}")
    suspend fun getFavoriteSportEvents(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("offset") offset: Int,
        @Path("limit") limit: Int,
        @Query("order") order: String = "add_date",
        @Query("sort") sort: String = "asc",
    ): NetworkResponse<CategoryItemRangeResponse<SportEventItem>, ResponseError>

    /**
     * type and id are path segments that Retrofit URL-encodes. A type outside the four list
     * segments builds a path that no list call reads.
     */
    @POST("favorites/{type}/{id}")
    suspend fun addFavorite(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("type") type: String,
        @Path("id") id: String,
    ): NetworkResponse<Unit, ResponseError>

    /**
     * Uses the same path as addFavorite, so the same type and id undo it. The Unit body means
     * success or failure is all the caller learns.
     */
    @DELETE("favorites/{type}/{id}")
    suspend fun deleteFavorite(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("type") type: String,
        @Path("id") id: String,
    ): NetworkResponse<Unit, ResponseError>
}
