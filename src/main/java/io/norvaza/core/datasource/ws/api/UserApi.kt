package io.norvaza.core.datasource.ws.api

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.ws.ApiHeaders
import io.norvaza.core.error.ResponseError
import io.norvaza.data.entity.user.User
import io.norvaza.data.response.LoginResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The account: login (a wrong password answers 400, an ended subscription 402 with the retailer's
 * website), the user, the token and logout. An expired token answers 401.
 */
interface UserApi {

    @FormUrlEncoded
    @Headers(ApiHeaders.ACCEPT_HEADER)
    @POST("login")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String,
    ): NetworkResponse<LoginResponse, ResponseError>

    /**
     * A new token for a token that is still valid.
     */
    @POST("token/refresh")
    suspend fun refreshToken(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
    ): NetworkResponse<LoginResponse, ResponseError>

    @GET("user")
    suspend fun getUser(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
    ): NetworkResponse<User, ResponseError>

    /**
     * The push-notification token of this device.
     */
    @FormUrlEncoded
    @POST("user/notification_token")
    suspend fun updateNotificationToken(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Field("token") notificationToken: String,
    ): NetworkResponse<Unit, ResponseError>

    @POST("logout")
    suspend fun logout(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
    ): NetworkResponse<Unit, ResponseError>
}
