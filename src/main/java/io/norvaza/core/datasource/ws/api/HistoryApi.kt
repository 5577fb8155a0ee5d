/*
 * Retrofit calls that write a profile's watch progress and its saved searches to the service.
 * Every call sends the authorization token and the profile id as headers. The progress calls post
 * a form with seconds and the watched flag, and the item is named in the path. The search calls
 * add one saved keyword-and-type pair, remove one, or remove them all. Each call answers a
 * NetworkResponse that has no body on success and a ResponseError on failure.
 */
package io.norvaza.core.datasource.ws.api

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.ws.ApiHeaders
import io.norvaza.core.error.ResponseError
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Where the profile stopped watching (seconds) and what it watched to the end; the items of the
 * info calls carry it back as their history. Also the profile's search history.
 */
interface HistoryApi {

    /**
     * seconds and watched go as a form body, and the id goes into the path as it is given. For id
     * "42", 90 seconds and watched false, the request posts seconds=90&watched=false to
     * history/movie/42.
     */
    @FormUrlEncoded
    @POST("history/movie/{id}")
    suspend fun updateMovieProgress(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("id") id: String,
        @Field("seconds") seconds: Int,
        @Field("watched") watched: Boolean,
    ): NetworkResponse<Unit, ResponseError>

    /**
     * The form is the same as in updateMovieProgress, and only the event path segment differs, so
     * the id is sent under history/event.
     */
    @FormUrlEncoded
    @POST("history/event/{id}")
    suspend fun updateSportEventProgress(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("id") id: String,
        @Field("seconds") seconds: Int,
        @Field("watched") watched: Boolean,
    ): NetworkResponse<Unit, ResponseError>

    /**
     * season and episode are the numbers of the episode within the show.
     */
    @FormUrlEncoded
    @POST("history/tvshow/{tvshow_id}/{season}/{episode}")
    suspend fun updateEpisodeProgress(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("tvshow_id") tvShowId: String,
        @Path("season") season: Int,
        @Path("episode") episode: Int,
        @Field("seconds") seconds: Int,
        @Field("watched") watched: Boolean,
    ): NetworkResponse<Unit, ResponseError>

    /**
     * Marks every episode of the season watched, or none.
     */
    @FormUrlEncoded
    @POST("history/tvshow/{tvshow_id}/{season}")
    suspend fun updateSeasonWatched(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("tvshow_id") tvShowId: String,
        @Path("season") season: Int,
        @Field("watched") watched: Boolean,
    ): NetworkResponse<Unit, ResponseError>

    /**
     * type is SearchType's name.
     */
    @FormUrlEncoded
    @POST("history/search")
    suspend fun saveSearchRequest(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Field("keyword") keyword: String,
        @Field("type") type: String,
    ): NetworkResponse<Unit, ResponseError>

    /**
     * Unlike saveSearchRequest, keyword and type go as URL query parameters, not as form fields. A
     * keyword with spaces is URL-encoded into the query string.
     */
    @DELETE("history/search")
    suspend fun deleteSearchRequest(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Query("keyword") keyword: String,
        @Query("type") type: String,
    ): NetworkResponse<Unit, ResponseError>

    /**
     * It takes only the two headers. With no keyword or type, the call targets the whole
     * saved-search list of the profile named in PROFILE_HEADER.
     */
    @DELETE("history/search/all")
    suspend fun clearSearchHistory(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
    ): NetworkResponse<Unit, ResponseError>
}
