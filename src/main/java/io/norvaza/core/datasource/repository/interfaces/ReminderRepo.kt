package io.norvaza.core.datasource.repository.interfaces

import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.ProgramUi
import io.norvaza.data.entity.Reminder
import kotlinx.coroutines.flow.Flow

/**
 * The profile's programme reminders, kept on the server and mirrored on the device.
 */
interface ReminderRepo {

    /**
     * True until the first reminder has been made, so its hint shows once.
     */
    var isFirstReminder: Boolean

    fun getRemindersFlow(): Flow<List<Reminder>>
    suspend fun createReminder(program: ProgramUi): StatefulData<Reminder>
    suspend fun deleteReminder(reminderId: String): StatefulData<Unit>
    suspend fun getReminderAmount(): Int

    /**
     * With forceUpdate the server's reminders replace the stored ones.
     */
    suspend fun getProfileReminders(forceUpdate: Boolean): StatefulData<List<Reminder>>
}
