/*
 * Retrofit calls to list, create and delete the current profile's reminders, each sending the
 * token and profile id headers. Creation sends a ReminderRequest as a body and gets back a
 * Reminder. deleteReminder takes that Reminder's id.
 */
package io.norvaza.core.datasource.ws.api

import com.haroldadmin.cnradapter.NetworkResponse
import io.norvaza.core.datasource.ws.ApiHeaders
import io.norvaza.core.error.ResponseError
import io.norvaza.data.entity.Reminder
import io.norvaza.data.request.ReminderRequest
import io.norvaza.data.response.base.ItemListResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The profile's programme reminders.
 */
interface ReminderApi {

    @GET("reminders")
    suspend fun getReminders(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
    ): NetworkResponse<ItemListResponse<Reminder>, ResponseError>

    /**
     * Answers the reminder as kept, with its id.
     */
    @Headers(ApiHeaders.CONTENT_TYPE_HEADER)
    @POST("reminders")
    suspend fun createReminder(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Body reminder: ReminderRequest,
    ): NetworkResponse<Reminder, ResponseError>

    /**
     * id is the String id of a Reminder answered by createReminder or getReminders.
     */
    @DELETE("reminders/{id}")
    suspend fun deleteReminder(
        @Header(ApiHeaders.AUTHORIZATION) token: String,
        @Header(ApiHeaders.PROFILE_HEADER) profileId: Int,
        @Path("id") id: String,
    ): NetworkResponse<Unit, ResponseError>
}
