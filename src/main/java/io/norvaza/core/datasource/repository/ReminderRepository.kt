/*
 * Keeps reminders on the server through RetrofitReminderDataSource and mirrors them in
 * RoomReminderDataSource. Create and delete call the server and then touch the local source only
 * according to the result. Reads come from the local source unless a forced update reloads the
 * whole list from the server. A first-reminder flag lives in shared preferences.
 */
package io.norvaza.core.datasource.repository

import io.norvaza.core.datasource.repository.interfaces.ReminderRepo
import io.norvaza.core.datasource.source.reminder.RetrofitReminderDataSource
import io.norvaza.core.datasource.source.reminder.RoomReminderDataSource
import io.norvaza.core.datasource.utils.SharedPreferenceUtil
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.statelivedata.state.isSuccess
import io.norvaza.core.utils.toReminderRequest
import io.norvaza.data.ProgramUi
import io.norvaza.data.entity.Reminder
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Reminders are made and removed on the server first; the device's copy follows what the server
 * took.
 */
class ReminderRepository @Inject constructor(
    private val remoteDataSource: RetrofitReminderDataSource,
    private val localDataSource: RoomReminderDataSource,
    sharedPreferenceUtil: SharedPreferenceUtil
) : AbsRepository(sharedPreferenceUtil), ReminderRepo {

    companion object {
        /**
         * Preference key for the first-reminder flag.
         */
        private const val FIRST_REMINDER_ID = "FIRST_REMINDER_ID"
    }

    /**
     * Reads true when the key has never been written.
     */
    override var isFirstReminder: Boolean
        get() = sharedPreferenceUtil.loadBoolean(FIRST_REMINDER_ID, true)
        set(value) {
            sharedPreferenceUtil.insertObject(FIRST_REMINDER_ID, value, true)
        }

    /**
     * Emits from the local source only. Server changes show up here once a create, delete or
     * forced reload writes them locally.
     */
    override fun getRemindersFlow(): Flow<List<Reminder>> = localDataSource.getRemindersFlow()

    /**
     * The reminder is saved locally only when the result carries data, and the result is passed
     * through unchanged.
     */
    override suspend fun createReminder(program: ProgramUi): StatefulData<Reminder> = withContext(dispatcherIO) {
        remoteDataSource.createReminder(getAuthorizationToken(), getActiveProfileId(), program.toReminderRequest())
            .also { result -> result.data?.let { localDataSource.save(it) } }
    }

    /**
     * The local delete happens only when the server call succeeded.
     */
    override suspend fun deleteReminder(reminderId: String): StatefulData<Unit> = withContext(dispatcherIO) {
        remoteDataSource.deleteReminder(getAuthorizationToken(), getActiveProfileId(), reminderId)
            .also { result -> if (result.isSuccess) localDataSource.delete(reminderId) }
    }

    /**
     * Counts local reminders; no server call is made.
     */
    override suspend fun getReminderAmount(): Int = withContext(dispatcherIO) { localDataSource.count() }

    override suspend fun getProfileReminders(forceUpdate: Boolean): StatefulData<List<Reminder>> =
        withContext(dispatcherIO) {
            // With forceUpdate, all local reminders are replaced by the server list when it has
            // data. Otherwise the local list is returned, wrapped as a success.
            if (forceUpdate) {
                remoteDataSource.getReminders(getAuthorizationToken(), getActiveProfileId())
                    .also { result -> result.data?.let { localDataSource.replaceAll(it) } }
            } else {
                StatefulData.success(localDataSource.getReminders())
            }
        }
}
