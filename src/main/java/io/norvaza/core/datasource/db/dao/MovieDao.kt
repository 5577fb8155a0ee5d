/*
 * Declares the movies-table queries on top of the shared insert, update, delete and
 * favorite-paging contracts. It wipes the table, changes one row's progress or default subtitles
 * by id, fetches rows by id, id set or title pattern, and pages favorites.
 */
package io.norvaza.core.datasource.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import io.norvaza.core.datasource.db.dao.base.BaseDeleteDao
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.core.datasource.db.dao.base.BaseUpdateDao
import io.norvaza.core.datasource.db.dao.base.load.BaseFavoritePagingLoadDao
import io.norvaza.data.entity.movie.Movie

@Dao
interface MovieDao : BaseInsertDao<Movie>, BaseUpdateDao<Movie>, BaseDeleteDao<Movie>,
    BaseFavoritePagingLoadDao<Movie> {

    @JvmSuppressWildcards
    @Query("DELETE FROM movies")
    suspend fun clear()

    @JvmSuppressWildcards
    @Query("UPDATE movies SET movie_progress = :progress WHERE movie_id = :id")
    suspend fun updateProgress(id: String, progress: Long)

    @JvmSuppressWildcards
    @Query("UPDATE movies SET subtitlesIndex = :subtitlesIndex, subtitlesName = :subtitlesName WHERE movie_id = :id")
    suspend fun updateDefaultSubtitles(id: String, subtitlesIndex: Int?, subtitlesName: String?)

    @JvmSuppressWildcards
    @Query("SELECT * FROM movies WHERE movie_id = :id")
    suspend fun get(id: String): Movie?

    @JvmSuppressWildcards
    @Query("SELECT * FROM movies WHERE movie_id IN (:ids)")
    suspend fun get(ids: Collection<String>): List<Movie>

    @JvmSuppressWildcards
    @Query("SELECT * FROM movies")
    suspend fun getAll(): List<Movie>

    /**
     * The keyword is the whole LIKE pattern, so callers add any % wildcards themselves. For
     * example "%star%" matches titles containing star, while "star" matches only that title.
     */
    @JvmSuppressWildcards
    @Query("SELECT * FROM movies WHERE movie_title LIKE :keyword")
    suspend fun search(keyword: String): List<Movie>

    /**
     * Not suspend, because the returned source runs its own query each time a page loads.
     */
    @Query("SELECT * FROM movies WHERE movie_favorite = 1")
    override fun getFavoritePagingSource(): PagingSource<Int, Movie>
}
