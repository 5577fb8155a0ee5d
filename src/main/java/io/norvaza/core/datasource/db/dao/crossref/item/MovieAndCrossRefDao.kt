/*
 * Declares how movies and their category links are written and read. A batch of movies is stored,
 * and each movie is tied to one category by a link row. A category's movies are paged back through
 * a join ordered by link key.
 */
package io.norvaza.core.datasource.db.dao.crossref.item

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.core.datasource.db.dao.base.BaseUpdateDao
import io.norvaza.core.datasource.db.dao.base.load.BasePagingLoadByCategoryDao
import io.norvaza.data.entity.crossref.category.MovieAndMovieCategoryCrossReference
import io.norvaza.data.entity.movie.Movie
import kotlinx.coroutines.runBlocking

/**
 * Items as members of categories, in the order they were linked (see TvShowAndCrossRefDao).
 */
@Dao
interface MovieAndCrossRefDao : BaseInsertDao<Movie>, BaseUpdateDao<Movie>,
    BasePagingLoadByCategoryDao<Movie> {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    override suspend fun insert(items: Collection<@JvmSuppressWildcards Movie>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCrossReference(crossRef: Collection<MovieAndMovieCategoryCrossReference>)

    @Transaction
    @JvmSuppressWildcards
    fun insertItemAndCrossReference(items: List<Movie>, categoryId: String) = runBlocking {
        // Movies go in first with IGNORE, so a movie already stored keeps its stored fields. It is
        // still linked below, and the paged join returns the stored version.
        insert(items)
        insertCrossReference(items.map { MovieAndMovieCategoryCrossReference(categoryId, it.id) })
    }

    @JvmSuppressWildcards
    @Query("DELETE FROM movies")
    suspend fun clear()

    /**
     * The join drops any link whose movie row is missing, so such links never fill a page.
     */
    @Query(
        """
        SELECT movies.* FROM movie_cross_ref
        INNER JOIN movies ON movies.movie_id = movie_cross_ref.movie_id
        WHERE movie_cross_ref.category_id = :categoryId
        ORDER BY movie_cross_ref.cross_ref_pk
        """
    )
    override fun getPagingItemsByCategory(categoryId: String): PagingSource<Int, Movie>
}
