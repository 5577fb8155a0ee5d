package io.norvaza.core.datasource.db.dao

import androidx.room.Dao
import androidx.room.Query
import io.norvaza.core.datasource.db.dao.base.BaseDeleteDao
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.data.entity.SearchRequest
import io.norvaza.data.enumes.SearchType
import kotlinx.coroutines.flow.Flow

/**
 * One row per keyword and search type; searching a keyword again moves it to the top.
 */
@Dao
interface SearchHistoryDao : BaseInsertDao<SearchRequest>, BaseDeleteDao<SearchRequest> {

    @Query("SELECT * FROM search_history ORDER BY search_date DESC")
    fun getAllFlow(): Flow<List<SearchRequest>>

    @JvmSuppressWildcards
    @Query("DELETE FROM search_history WHERE search_type = :type")
    suspend fun clear(type: SearchType)

    @JvmSuppressWildcards
    @Query("DELETE FROM search_history")
    suspend fun clear()
}
