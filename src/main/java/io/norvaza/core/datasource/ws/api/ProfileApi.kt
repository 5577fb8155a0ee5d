/*
 * Retrofit calls that list, create, edit and delete the account's profiles and fetch the avatar
 * choices. No call here sends PROFILE_HEADER. A call that acts on one profile puts its id in the
 * profile_number path segment, while the list and create calls carry only the token. An edit comes
 * in two parts: updateProfile sends the name and avatar as a form, and updateProfileSettings sends
 * the settings object as a body.
 */
package io.norvaza.core.datasource.ws.api

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.ws.ApiHeaders
import io.norvaza.core.error.ResponseError
import io.norvaza.data.response.base.ItemListResponse
import io.norvaza.data.response.profile.ProfileResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The account's profiles, addressed by their profile number, and the avatars to pick from.
 */
interface ProfileApi {

    /**
     * It needs only the token, and it answers the same ProfileResponse type as createProfile.
     */
    @GET("profiles")
    suspend fun getProfiles(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
    ): NetworkResponse<ProfileResponse, ResponseError>

    /**
     * The avatar image URLs.
     */
    @GET("profiles/avatars")
    suspend fun getAvatars(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
    ): NetworkResponse<ItemListResponse<String>, ResponseError>

    /**
     * type is Profile.ProfileType's type, dateOfBirth "yyyy-MM-dd" (none for a regular profile); the
     * answer holds the new profile.
     */
    @FormUrlEncoded
    @POST("profiles")
    suspend fun createProfile(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Field("name") name: String,
        @Field("avatar") avatar: String,
        @Field("type") type: String,
        @Field("date_of_birth") dateOfBirth: String?,
    ): NetworkResponse<ProfileResponse, ResponseError>

    /**
     * Both name and avatar are always sent. To change only one of them, a caller passes the
     * current value of the other; UpdateProfileApiHelper takes both from a Profile.
     */
    @FormUrlEncoded
    @PUT("profiles/{profile_number}")
    suspend fun updateProfile(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Path("profile_number") profileId: Int,
        @Field("name") name: String,
        @Field("avatar") avatar: String,
    ): NetworkResponse<Unit, ResponseError>

    /**
     * The settings go serialized as the request body, not as a form. CONTENT_TYPE_HEADER is added
     * as a fixed header for that body.
     */
    @Headers(ApiHeaders.CONTENT_TYPE_HEADER)
    @PUT("profiles/{profile_number}/settings")
    suspend fun updateProfileSettings(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Path("profile_number") profileId: Int,
        @Body settings: ProfileResponse.Data.ProfileSettings,
    ): NetworkResponse<Unit, ResponseError>

    /**
     * It removes the profile itself, unlike deleteAllProfileInfo, which keeps the profile and
     * clears its data.
     */
    @DELETE("profiles/{profile_number}")
    suspend fun deleteProfile(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Path("profile_number") profileId: Int,
    ): NetworkResponse<Unit, ResponseError>

    /**
     * Clears what the profile has gathered (favourites, recent, history, ratings, reminders) and
     * keeps the profile.
     */
    @DELETE("profiles/{profile_number}/info")
    suspend fun deleteAllProfileInfo(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Path("profile_number") profileId: Int,
    ): NetworkResponse<Unit, ResponseError>
}
