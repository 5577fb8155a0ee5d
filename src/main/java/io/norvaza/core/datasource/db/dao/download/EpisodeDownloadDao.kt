/*
 * Reads and writes downloaded episodes in episodes_downloads. Whole-row inserts, updates and
 * deletes come from the base interfaces, while the queries here change one column or delete by
 * show. They read rows either once, through suspend calls, or continuously, through Flows that
 * emit again when the table changes.
 */
package io.norvaza.core.datasource.db.dao.download

import androidx.room.Dao
import androidx.room.Query
import io.norvaza.core.datasource.db.dao.base.BaseDeleteDao
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.core.datasource.db.dao.base.BaseUpdateDao
import io.norvaza.data.entity.download.tvshow.EpisodeDownload
import kotlinx.coroutines.flow.Flow

@Dao
interface EpisodeDownloadDao : BaseInsertDao<EpisodeDownload>, BaseUpdateDao<EpisodeDownload>,
    BaseDeleteDao<EpisodeDownload> {

    /**
     * Changes only episode_progress. An id that matches no row changes nothing and raises no
     * error.
     */
    @JvmSuppressWildcards
    @Query("UPDATE episodes_downloads SET episode_progress = :progress WHERE episode_id = :id")
    suspend fun updateProgress(id: String, progress: Long)

    @Query("DELETE FROM episodes_downloads WHERE episode_tv_show_id = :tvShowId")
    suspend fun deleteEpisodesByTvShowId(tvShowId: String)

    @JvmSuppressWildcards
    @Query("SELECT * FROM episodes_downloads WHERE episode_id = :id")
    suspend fun get(id: String): EpisodeDownload?

    @JvmSuppressWildcards
    @Query("SELECT * FROM episodes_downloads")
    suspend fun getAll(): List<EpisodeDownload>

    @Query("SELECT * FROM episodes_downloads")
    fun getAllEpisodesFlow(): Flow<List<EpisodeDownload>>

    /**
     * Both conditions must match. There is no ORDER BY, so the list order is whatever SQLite
     * returns.
     */
    @Query("SELECT * FROM episodes_downloads WHERE episode_season = :seasonNumber AND episode_tv_show_id = :tvShowId")
    fun getEpisodesFromSeason(seasonNumber: Int, tvShowId: String): Flow<List<EpisodeDownload>>
}
