/*
 * Declares the reads and deletes over tv show categories and their links in tv_show_cross_ref; the
 * two insert calls come from BaseInsertDao, and every call suspends.
 */
package io.norvaza.core.datasource.db.dao.crossref.category

import androidx.room.Dao
import androidx.room.Query
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.data.entity.category.TvShowCategory

/**
 * The stored tv show categories and the links of items to them in tv_show_cross_ref.
 */
@Dao
interface TvShowCategoryAndCrossRefDao : BaseInsertDao<TvShowCategory> {

    @JvmSuppressWildcards
    @Query("SELECT * FROM tv_show_categories ORDER BY category_index")
    suspend fun getAll(): List<TvShowCategory>

    @JvmSuppressWildcards
    @Query("DELETE FROM tv_show_cross_ref WHERE category_id = :categoryId")
    suspend fun clearCrossReferences(categoryId: String)

    @JvmSuppressWildcards
    @Query("DELETE FROM tv_show_cross_ref")
    suspend fun clearCrossReferences()

    /**
     * Its statement names only tv_show_categories; links are removed through clearCrossReferences.
     */
    @JvmSuppressWildcards
    @Query("DELETE FROM tv_show_categories")
    suspend fun clear()
}
