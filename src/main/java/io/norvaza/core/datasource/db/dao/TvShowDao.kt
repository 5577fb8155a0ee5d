/*
 * Stores TV shows in tv_shows and keeps per-show playback state in the same rows. The subtitle
 * choice, the recent season and episode, and the last watched episode are each changed by a
 * targeted UPDATE that leaves the other columns alone. Reads return shows by id, all shows, a
 * title search, a favourites paging source, a flow for one show, or a show together with its
 * episodes.
 */
package io.norvaza.core.datasource.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.norvaza.core.datasource.db.dao.base.BaseDeleteDao
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.core.datasource.db.dao.base.BaseUpdateDao
import io.norvaza.core.datasource.db.dao.base.load.BaseFavoritePagingLoadDao
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.relation.tvshow.TvShowAndEpisodes
import kotlinx.coroutines.flow.Flow

@Dao
interface TvShowDao : BaseInsertDao<TvShow>, BaseUpdateDao<TvShow>, BaseDeleteDao<TvShow>,
    BaseFavoritePagingLoadDao<TvShow> {

    @JvmSuppressWildcards
    @Query("DELETE FROM tv_shows")
    suspend fun clear()

    @JvmSuppressWildcards
    @Query(
        """UPDATE tv_shows 
            SET subtitlesIndex = :subtitlesIndex, subtitlesName = :subtitlesName
            WHERE tv_show_id = :id
            """
    )
    /**
     * Both values may be null, which clears the stored subtitle choice for that show.
     */
    suspend fun updateDefaultSubtitles(id: String, subtitlesIndex: Int?, subtitlesName: String?)

    @JvmSuppressWildcards
    @Query(
        """UPDATE tv_shows
            SET season_coordinate = :seasonNumber, episode_coordinate = :episodeNumber
            WHERE tv_show_id = :tvShowId
            """
    )
    suspend fun updateTvShowRecentEpisode(tvShowId: String, seasonNumber: Int, episodeNumber: Int)

    @Query(
        """
        UPDATE tv_shows
        SET last_episode_season = :season, 
            last_episode_episodes = :episodes, 
            last_episode = :lastEpisode
        WHERE tv_show_id = :tvShowId
    """
    )
    /**
     * Returns the number of rows changed, so 0 means no show has that id.
     */
    suspend fun updateLastWatchedEpisode(tvShowId: String, season: Int, episodes: Int, lastEpisode: Int): Int

    @JvmSuppressWildcards
    @Query("SELECT * FROM tv_shows WHERE tv_show_id = :id")
    suspend fun get(id: String): TvShow?

    @JvmSuppressWildcards
    @Query("SELECT * FROM tv_shows WHERE tv_show_id IN (:ids)")
    suspend fun get(ids: Collection<String>): List<TvShow>

    @JvmSuppressWildcards
    @Query("SELECT * FROM tv_shows")
    suspend fun getAll(): List<TvShow>

    @JvmSuppressWildcards
    @Query("SELECT * FROM tv_shows WHERE tv_show_title LIKE :keyword")
    suspend fun search(keyword: String): List<TvShow>

    @Query("SELECT * FROM tv_shows WHERE tv_show_favorite = 1")
    override fun getFavoritePagingSource(): PagingSource<Int, TvShow>

    /**
     * Emits null while no row has that id and emits again when tv_shows changes.
     */
    @Query("SELECT * FROM tv_shows WHERE tv_show_id = :tvShowId")
    fun getTvShowFlow(tvShowId: String): Flow<TvShow?>

    @Transaction
    @Query("SELECT * FROM tv_shows WHERE tv_show_id = :id")
    suspend fun getWithEpisodes(id: String): TvShowAndEpisodes?
}
