/*
 * Reads and edits rows of tv_shows_downloads, keyed by tv_show_id. Each write is a single UPDATE
 * or DELETE of the matching rows, so an id with no row changes nothing and raises no error. Reads
 * come back in one of three forms: as a plain suspend list, as a Flow that re-emits when the table
 * changes, or joined with their episode downloads through TvShowDownloadAndEpisodeDownloads. For
 * the joined reads, @Transaction makes the show rows and their episode rows come from one
 * consistent read.
 */
package io.norvaza.core.datasource.db.dao.download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.norvaza.core.datasource.db.dao.base.BaseDeleteDao
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.core.datasource.db.dao.base.BaseUpdateDao
import io.norvaza.data.entity.download.tvshow.TvShowDownload
import io.norvaza.data.relation.download.TvShowDownloadAndEpisodeDownloads
import kotlinx.coroutines.flow.Flow

@Dao
interface TvShowDownloadDao : BaseInsertDao<TvShowDownload>, BaseUpdateDao<TvShowDownload>,
    BaseDeleteDao<TvShowDownload> {

    // A show that is already downloaded keeps its stored row.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    override suspend fun insert(item: TvShowDownload)

    /**
     * Null arguments write NULL into both subtitle columns, which clears the stored default.
     */
    @JvmSuppressWildcards
    @Query(
        """UPDATE tv_shows_downloads
            SET subtitlesIndex = :subtitlesIndex, subtitlesName = :subtitlesName
            WHERE tv_show_id = :id
            """
    )
    suspend fun updateDefaultSubtitles(id: String, subtitlesIndex: Int?, subtitlesName: String?)

    /**
     * Only season_coordinate and episode_coordinate change; the last_episode columns are left as
     * they were.
     */
    @JvmSuppressWildcards
    @Query(
        """UPDATE tv_shows_downloads
            SET season_coordinate = :seasonNumber, episode_coordinate = :episodeNumber
            WHERE tv_show_id = :tvShowId
            """
    )
    suspend fun updateTvShowRecentEpisode(tvShowId: String, seasonNumber: Int, episodeNumber: Int)

    @Query("DELETE FROM tv_shows_downloads WHERE tv_show_id = :id")
    suspend fun deleteTvShowById(id: String)

    @Query(
        """
        UPDATE tv_shows_downloads
        SET last_episode_season = :season, 
            last_episode_episodes = :episodes, 
            last_episode = :lastEpisode
        WHERE tv_show_id = :tvShowId
    """
    )
    /**
     * Returns how many rows changed, so 0 tells the caller that no show with that id is stored.
     */
    suspend fun updateLastWatchedEpisode(tvShowId: String, season: Int, episodes: Int, lastEpisode: Int): Int

    @JvmSuppressWildcards
    @Query("SELECT * FROM tv_shows_downloads")
    suspend fun getAll(): List<TvShowDownload>

    /**
     * Ids with no row are skipped, and a repeated id still yields its row once. Without ORDER BY,
     * the result order need not follow the order of ids.
     */
    @JvmSuppressWildcards
    @Query("SELECT * FROM tv_shows_downloads WHERE tv_show_id IN (:ids)")
    suspend fun get(ids: Collection<String>): List<TvShowDownload>

    /**
     * Room re-runs the query and emits a fresh list after each write to tv_shows_downloads.
     */
    @Query("SELECT * FROM tv_shows_downloads")
    fun getAllTvShowsFlow(): Flow<List<TvShowDownload>>

    @Transaction
    @Query("SELECT * FROM tv_shows_downloads WHERE tv_show_id IN (:ids)")
    suspend fun getTvShowsByIdsFlow(ids: List<String>): List<TvShowDownloadAndEpisodeDownloads>

    @Transaction
    @Query("SELECT * FROM tv_shows_downloads")
    suspend fun getAllWithEpisodes(): List<TvShowDownloadAndEpisodeDownloads>

    @Transaction
    @Query("SELECT * FROM tv_shows_downloads")
    fun getAllWithEpisodesFlow(): Flow<List<TvShowDownloadAndEpisodeDownloads>>

    /**
     * Returns null when no show has this id.
     */
    @Transaction
    @Query("SELECT * FROM tv_shows_downloads WHERE tv_show_id = :id")
    suspend fun getWithEpisodes(id: String): TvShowDownloadAndEpisodeDownloads?

    @Query("DELETE FROM tv_shows_downloads WHERE tv_show_id IN (:ids)")
    suspend fun deleteTvShowsByIds(ids: List<String>)
}
