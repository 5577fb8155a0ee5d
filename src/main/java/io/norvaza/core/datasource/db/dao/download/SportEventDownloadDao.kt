/*
 * Declares the Room queries for the sport_events_downloads table, on top of the insert, update and
 * delete operations it inherits from the three base interfaces. The suspend functions run once per
 * call. getAllSportEventsFlow instead returns a Flow that emits the whole table again whenever
 * that table changes.
 */
package io.norvaza.core.datasource.db.dao.download

import androidx.room.Dao
import androidx.room.Query
import io.norvaza.core.datasource.db.dao.base.BaseDeleteDao
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.core.datasource.db.dao.base.BaseUpdateDao
import io.norvaza.data.entity.download.sport.SportEventDownload
import kotlinx.coroutines.flow.Flow

@Dao
interface SportEventDownloadDao : BaseInsertDao<SportEventDownload>, BaseUpdateDao<SportEventDownload>,
    BaseDeleteDao<SportEventDownload> {

    /**
     * Changes only the progress column. An id with no stored row updates nothing and raises no
     * error.
     */
    @JvmSuppressWildcards
    @Query("UPDATE sport_events_downloads SET sport_event_progress = :progress WHERE sport_event_id = :id")
    suspend fun updateProgress(id: String, progress: Long)

    @Query("DELETE FROM sport_events_downloads WHERE sport_event_id = :id")
    suspend fun deleteSportEventById(id: String)

    @JvmSuppressWildcards
    @Query("SELECT * FROM sport_events_downloads WHERE sport_event_id = :id")
    suspend fun get(id: String): SportEventDownload?

    @JvmSuppressWildcards
    @Query("SELECT * FROM sport_events_downloads")
    suspend fun getAll(): List<SportEventDownload>

    @Query("SELECT * FROM sport_events_downloads")
    fun getAllSportEventsFlow(): Flow<List<SportEventDownload>>
}
