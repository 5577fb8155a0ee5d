/*
 * Reads, counts and removes rows of the reminders table through Room queries. Reads are sorted by
 * start_time and come either once or as a Flow that follows changes. Inserts and entity deletes
 * come from the two base interfaces, and replaceAll combines clear with insert.
 */
package io.norvaza.core.datasource.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.norvaza.core.datasource.db.dao.base.BaseDeleteDao
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.data.entity.Reminder
import kotlinx.coroutines.flow.Flow

/**
 * The reminders of the active profile, as the server last gave them.
 */
@Dao
interface ReminderDao : BaseInsertDao<Reminder>, BaseDeleteDao<Reminder> {

    @Query("SELECT * FROM reminders ORDER BY start_time")
    fun getAllFlow(): Flow<List<Reminder>>

    @JvmSuppressWildcards
    @Query("SELECT * FROM reminders ORDER BY start_time")
    suspend fun getAll(): List<Reminder>

    @JvmSuppressWildcards
    @Query("SELECT COUNT(*) FROM reminders")
    suspend fun count(): Int

    @JvmSuppressWildcards
    @Query("DELETE FROM reminders WHERE id = :id")
    suspend fun deleteById(id: String)

    @JvmSuppressWildcards
    @Query("DELETE FROM reminders")
    suspend fun clear()

    /**
     * The given reminders become the whole table.
     */
    @Transaction
    suspend fun replaceAll(items: List<Reminder>) {
        // Clearing first drops every stored row missing from items; @Transaction keeps the emptied
        // table hidden from other readers.
        clear()
        insert(items)
    }
}
