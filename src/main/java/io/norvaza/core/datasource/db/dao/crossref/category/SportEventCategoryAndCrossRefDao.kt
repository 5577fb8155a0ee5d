/*
 * Declares the reads and deletes over sport event categories and their links in
 * sport_event_cross_ref; the two insert calls come from BaseInsertDao, and every call suspends.
 */
package io.norvaza.core.datasource.db.dao.crossref.category

import androidx.room.Dao
import androidx.room.Query
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.data.entity.category.SportEventCategory

/**
 * The stored sport event categories and the links of items to them in sport_event_cross_ref.
 */
@Dao
interface SportEventCategoryAndCrossRefDao : BaseInsertDao<SportEventCategory> {

    @JvmSuppressWildcards
    @Query("SELECT * FROM sport_event_categories ORDER BY category_index")
    suspend fun getAll(): List<SportEventCategory>

    @JvmSuppressWildcards
    @Query("DELETE FROM sport_event_cross_ref WHERE category_id = :categoryId")
    suspend fun clearCrossReferences(categoryId: String)

    @JvmSuppressWildcards
    @Query("DELETE FROM sport_event_cross_ref")
    suspend fun clearCrossReferences()

    /**
     * Its statement names only sport_event_categories; links go through the clearCrossReferences
     * calls.
     */
    @JvmSuppressWildcards
    @Query("DELETE FROM sport_event_categories")
    suspend fun clear()
}
