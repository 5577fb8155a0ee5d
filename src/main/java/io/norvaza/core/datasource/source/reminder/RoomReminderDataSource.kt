/*
 * Each method hands straight to ReminderDao with no logic of its own. getRemindersFlow returns the
 * DAO's Flow unchanged, while the suspend calls each read or write once.
 */
package io.norvaza.core.datasource.source.reminder

import io.norvaza.core.datasource.db.dao.ReminderDao
import io.norvaza.data.entity.Reminder
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The reminders as the device keeps them.
 */
class RoomReminderDataSource @Inject constructor(
    private val reminderDao: ReminderDao
) {

    fun getRemindersFlow(): Flow<List<Reminder>> = reminderDao.getAllFlow()

    suspend fun getReminders(): List<Reminder> = reminderDao.getAll()

    suspend fun count(): Int = reminderDao.count()

    suspend fun save(reminder: Reminder) = reminderDao.insert(reminder)

    /**
     * A single DAO call, so whether clearing and inserting happen atomically is up to ReminderDao.
     */
    suspend fun replaceAll(reminders: List<Reminder>) = reminderDao.replaceAll(reminders)

    suspend fun delete(id: String) = reminderDao.deleteById(id)
}
