/*
 * Replaces categories by key on insert and returns them in ascending category_index. Link rows are
 * deleted either for one category or all at once, and clear empties live_tv_categories with a
 * separate statement from those link deletes.
 */
package io.norvaza.core.datasource.db.dao.crossref.category

import androidx.room.Dao
import androidx.room.Query
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.data.entity.category.LiveTvCategory

/**
 * The stored live tv categories and the links of items to them in live_tv_cross_ref.
 */
@Dao
interface LiveTvCategoryAndCrossRefDao : BaseInsertDao<LiveTvCategory> {

    @JvmSuppressWildcards
    @Query("SELECT * FROM live_tv_categories ORDER BY category_index")
    suspend fun getAll(): List<LiveTvCategory>

    @JvmSuppressWildcards
    @Query("DELETE FROM live_tv_cross_ref WHERE category_id = :categoryId")
    suspend fun clearCrossReferences(categoryId: String)

    @JvmSuppressWildcards
    @Query("DELETE FROM live_tv_cross_ref")
    suspend fun clearCrossReferences()

    @JvmSuppressWildcards
    @Query("DELETE FROM live_tv_categories")
    suspend fun clear()
}
