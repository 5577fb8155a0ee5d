/*
 * Room DAO for the movies_downloads table. It takes generic insert, update and delete from the
 * base DAOs and adds queries keyed by movie_id: suspend calls for one-shot reads and writes, and
 * two Flow queries that emit again whenever the table changes.
 */
package io.norvaza.core.datasource.db.dao.download

import androidx.room.Dao
import androidx.room.Query
import io.norvaza.core.datasource.db.dao.base.BaseDeleteDao
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.core.datasource.db.dao.base.BaseUpdateDao
import io.norvaza.data.entity.download.movie.MovieDownload
import kotlinx.coroutines.flow.Flow

@Dao
interface MovieDownloadDao : BaseInsertDao<MovieDownload>, BaseUpdateDao<MovieDownload>,
    BaseDeleteDao<MovieDownload> {

    /**
     * Only movie_progress is written. An unknown id matches no row and changes nothing, without an
     * error.
     */
    @JvmSuppressWildcards
    @Query("UPDATE movies_downloads SET movie_progress = :progress WHERE movie_id = :id")
    suspend fun updateProgress(id: String, progress: Long)

    /**
     * Both subtitle columns are set in one statement, so the index and the name change together.
     */
    @JvmSuppressWildcards
    @Query("UPDATE movies_downloads SET subtitlesIndex = :subtitlesIndex, subtitlesName = :subtitlesName WHERE movie_id = :id")
    suspend fun updateDefaultSubtitles(id: String, subtitlesIndex: Int?, subtitlesName: String?)

    @Query("DELETE FROM movies_downloads WHERE movie_id = :id")
    suspend fun deleteMovieById(id: String)

    /**
     * Returns null when no row has this movie_id.
     */
    @JvmSuppressWildcards
    @Query("SELECT * FROM movies_downloads WHERE movie_id = :id")
    suspend fun get(id: String): MovieDownload?

    @JvmSuppressWildcards
    @Query("SELECT * FROM movies_downloads")
    suspend fun getAll(): List<MovieDownload>

    @Query("SELECT * FROM movies_downloads")
    fun getAllMoviesFlow(): Flow<List<MovieDownload>>

    /**
     * An empty ids list matches no rows, so the flow emits empty lists.
     */
    @Query("SELECT * FROM movies_downloads WHERE movie_id IN (:ids)")
    fun getMoviesByIdsFlow(ids: List<String>): Flow<List<MovieDownload>>
}
