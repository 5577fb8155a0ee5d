/*
 * Each call passes the token and profile id to ReminderApi, and mapData reshapes only the response
 * body. A fetched list is kept, a created reminder passes through unchanged, and a deletion keeps
 * nothing beyond success or failure.
 */
package io.norvaza.core.datasource.source.reminder

import io.norvaza.core.datasource.loaders.mapData
import io.norvaza.core.datasource.ws.api.ReminderApi
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.Reminder
import io.norvaza.data.request.ReminderRequest
import javax.inject.Inject

/**
 * The reminders as the server keeps them for a profile.
 */
class RetrofitReminderDataSource @Inject constructor(
    private val reminderApi: ReminderApi
) {

    /**
     * orEmpty turns a response with null data into an empty list.
     */
    suspend fun getReminders(token: String, profileId: Int): StatefulData<List<Reminder>> =
        reminderApi.getReminders(token, profileId).mapData { it.data.orEmpty() }

    suspend fun createReminder(token: String, profileId: Int, request: ReminderRequest): StatefulData<Reminder> =
        reminderApi.createReminder(token, profileId, request).mapData { it }

    suspend fun deleteReminder(token: String, profileId: Int, id: String): StatefulData<Unit> =
        reminderApi.deleteReminder(token, profileId, id).mapData { }
}
