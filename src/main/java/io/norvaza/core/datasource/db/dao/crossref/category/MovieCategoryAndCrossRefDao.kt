/*
 * Declares the reads and deletes over movie categories and their cross-reference links; the two
 * insert calls come from BaseInsertDao, and every call suspends.
 */
package io.norvaza.core.datasource.db.dao.crossref.category

import androidx.room.Dao
import androidx.room.Query
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.data.entity.category.MovieCategory

/**
 * The stored movie categories and the links of items to them in movie_cross_ref.
 */
@Dao
interface MovieCategoryAndCrossRefDao : BaseInsertDao<MovieCategory> {

    @JvmSuppressWildcards
    @Query("SELECT * FROM movie_categories ORDER BY category_index")
    suspend fun getAll(): List<MovieCategory>

    @JvmSuppressWildcards
    @Query("DELETE FROM movie_cross_ref WHERE category_id = :categoryId")
    suspend fun clearCrossReferences(categoryId: String)

    @JvmSuppressWildcards
    @Query("DELETE FROM movie_cross_ref")
    suspend fun clearCrossReferences()

    /**
     * Its statement names only movie_categories; links are removed through the
     * clearCrossReferences calls.
     */
    @JvmSuppressWildcards
    @Query("DELETE FROM movie_categories")
    suspend fun clear()
}
