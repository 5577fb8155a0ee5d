/*
 * Stores sport events in sport_events. Whole-row insert, update and delete come from the base
 * interfaces, while the queries here clear the table, change one event's progress, look events up
 * by id or title, and page favourites.
 */
package io.norvaza.core.datasource.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import io.norvaza.core.datasource.db.dao.base.BaseDeleteDao
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.core.datasource.db.dao.base.BaseUpdateDao
import io.norvaza.core.datasource.db.dao.base.load.BaseFavoritePagingLoadDao
import io.norvaza.data.entity.SportEvent

@Dao
interface SportEventDao : BaseInsertDao<SportEvent>, BaseUpdateDao<SportEvent>,
    BaseDeleteDao<SportEvent>, BaseFavoritePagingLoadDao<SportEvent> {

    @JvmSuppressWildcards
    @Query("DELETE FROM sport_events")
    suspend fun clear()

    @JvmSuppressWildcards
    @Query(
        """UPDATE sport_events
            SET sport_event_progress = :progress
            WHERE sport_event_id = :id
             """
    )
    /**
     * Touches only sport_event_progress; an unknown id changes no row and raises no error.
     */
    suspend fun updateProgress(id: String, progress: Long)

    @JvmSuppressWildcards
    @Query("SELECT * FROM sport_events WHERE sport_event_id = :id")
    suspend fun get(id: String): SportEvent?

    @JvmSuppressWildcards
    @Query("SELECT * FROM sport_events WHERE sport_event_id IN (:ids)")
    suspend fun get(ids: Collection<String>): List<SportEvent>

    @JvmSuppressWildcards
    @Query("SELECT * FROM sport_events")
    suspend fun getAll(): List<SportEvent>

    /**
     * The keyword is used as the LIKE pattern itself, so callers add wildcards: "goal%" finds
     * titles starting with goal, while "goal" matches only that whole title.
     */
    @JvmSuppressWildcards
    @Query("SELECT * FROM sport_events WHERE sport_event_title LIKE :keyword")
    suspend fun search(keyword: String): List<SportEvent>

    @Query("SELECT * FROM sport_events WHERE sport_event_favorite = 1")
    override fun getFavoritePagingSource(): PagingSource<Int, SportEvent>
}
