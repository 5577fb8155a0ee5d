package io.norvaza.core.datasource.ws.api

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.ws.ApiHeaders
import io.norvaza.core.error.ResponseError
import io.norvaza.data.response.news.NewsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * News the profile has not seen yet; a news item once marked viewed is not sent again.
 */
interface NewsApi {

    @GET("news")
    suspend fun getNews(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
    ): NetworkResponse<NewsResponse, ResponseError>

    @POST("news/{id}/view")
    suspend fun viewNews(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("id") id: Int,
    ): NetworkResponse<Unit, ResponseError>
}
