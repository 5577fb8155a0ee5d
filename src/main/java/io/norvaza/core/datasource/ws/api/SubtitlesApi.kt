/*
 * Retrofit GETs that list the subtitle files of a movie or an episode, found by its id. Each sends
 * the token and profile id headers and answers an ItemListResponse of Subtitles.
 */
package io.norvaza.core.datasource.ws.api

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.ws.ApiHeaders
import io.norvaza.core.error.ResponseError
import io.norvaza.data.entity.Subtitles
import io.norvaza.data.response.base.ItemListResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * The subtitle files of a movie or an episode, one per language.
 */
interface SubtitlesApi {

    @GET("subtitles/movie/{id}")
    suspend fun getMovieSubtitles(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("id") id: String,
    ): NetworkResponse<ItemListResponse<Subtitles>, ResponseError>

    /**
     * It takes the episode's own id, as getEpisodeLink does.
     */
    @GET("subtitles/episode/{id}")
    suspend fun getEpisodeSubtitles(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("id") id: String,
    ): NetworkResponse<ItemListResponse<Subtitles>, ResponseError>
}
