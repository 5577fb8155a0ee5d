/*
 * Stores items and their links to categories, and reads a category's items back as pages in link
 * order. insertItemAndCrossReference writes the items first and then one link per item, both
 * inside a single transaction.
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
import io.norvaza.data.entity.crossref.category.SportEventAndSportEventCategoryCrossReference
import io.norvaza.data.entity.SportEvent
import kotlinx.coroutines.runBlocking

/**
 * Items as members of categories, in the order they were linked (see TvShowAndCrossRefDao).
 */
@Dao
interface SportEventAndCrossRefDao : BaseInsertDao<SportEvent>, BaseUpdateDao<SportEvent>,
    BasePagingLoadByCategoryDao<SportEvent> {

    /**
     * If an item's id is already stored, the stored row is kept and the incoming one is dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    override suspend fun insert(items: Collection<@JvmSuppressWildcards SportEvent>)

    /**
     * Links use REPLACE instead, so a conflicting link row is swapped for the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCrossReference(crossRef: Collection<SportEventAndSportEventCategoryCrossReference>)

    @Transaction
    @JvmSuppressWildcards
    fun insertItemAndCrossReference(items: List<SportEvent>, categoryId: String) = runBlocking {
        insert(items)
        insertCrossReference(items.map { SportEventAndSportEventCategoryCrossReference(categoryId, it.id) })
    }

    /**
     * Deletes rows only from sport_events; sport_event_cross_ref is left untouched.
     */
    @JvmSuppressWildcards
    @Query("DELETE FROM sport_events")
    suspend fun clear()

    /**
     * Only links whose item row exists are returned. Sorting by the link key gives the order in
     * which items were linked.
     */
    @Query(
        """
        SELECT sport_events.* FROM sport_event_cross_ref
        INNER JOIN sport_events ON sport_events.sport_event_id = sport_event_cross_ref.sport_event_id
        WHERE sport_event_cross_ref.category_id = :categoryId
        ORDER BY sport_event_cross_ref.cross_ref_pk
        """
    )
    override fun getPagingItemsByCategory(categoryId: String): PagingSource<Int, SportEvent>
}
