/*
 * Adds episode-specific Room queries to the shared insert, update and favourite paging interfaces.
 * It can write one episode's progress by id, wipe or read the whole table, and watch the episodes
 * of one season of one show.
 */
package io.norvaza.core.datasource.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.core.datasource.db.dao.base.BaseUpdateDao
import io.norvaza.core.datasource.db.dao.base.load.BaseFavoritePagingLoadDao
import io.norvaza.data.entity.tvshow.Episode
import kotlinx.coroutines.flow.Flow

/**
 * The episodes table holds the favourite episodes, so its favourite paging source reads every
 * row.
 */
@Dao
interface EpisodeDao : BaseInsertDao<Episode>, BaseUpdateDao<Episode>,
    BaseFavoritePagingLoadDao<Episode> {

    @JvmSuppressWildcards
    @Query(
        """UPDATE episodes
            SET episode_progress = :progress
            WHERE id = :id
             """
    )
    /**
     * Only episode_progress changes. An id with no row leaves the table as it was.
     */
    suspend fun updateProgress(id: String, progress: Long)

    @JvmSuppressWildcards
    @Query("DELETE FROM episodes")
    suspend fun clear()

    @JvmSuppressWildcards
    @Query("SELECT * FROM episodes")
    suspend fun getAll(): List<Episode>

    @Query("SELECT * FROM episodes")
    override fun getFavoritePagingSource(): PagingSource<Int, Episode>

    /**
     * A row must match both the season and the show id. Room re-runs the query and emits a new
     * list each time the episodes table changes.
     */
    @Query("SELECT * FROM episodes WHERE episode_season = :seasonNumber AND episode_tv_show_id = :tvShowId")
    fun getEpisodeFromSeason(seasonNumber: Int, tvShowId: String): Flow<List<Episode>>
}
