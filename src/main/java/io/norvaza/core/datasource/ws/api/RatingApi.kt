/*
 * Retrofit calls that set or remove the current profile's rating of a movie or a TV show. Setting
 * posts an integer rating form field. Removing sends DELETE to the same path with no body. Every
 * call sends the token and the profile id as headers.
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

/**
 * The profile's own rating of a movie or show; the items carry it back as user_rating.
 */
interface RatingApi {

    /**
     * rating is sent as the caller gives it, and no range is checked here.
     */
    @FormUrlEncoded
    @POST("rating/movie/{id}")
    suspend fun postMovieRating(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("id") id: String,
        @Field("rating") rating: Int,
    ): NetworkResponse<Unit, ResponseError>

    @DELETE("rating/movie/{id}")
    suspend fun deleteMovieRating(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("id") id: String,
    ): NetworkResponse<Unit, ResponseError>

    @FormUrlEncoded
    @POST("rating/tvshow/{id}")
    suspend fun postTvShowRating(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("id") id: String,
        @Field("rating") rating: Int,
    ): NetworkResponse<Unit, ResponseError>

    /**
     * It shares its path with postTvShowRating and differs only in the HTTP method.
     */
    @DELETE("rating/tvshow/{id}")
    suspend fun deleteTvShowRating(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("id") id: String,
    ): NetworkResponse<Unit, ResponseError>
}
