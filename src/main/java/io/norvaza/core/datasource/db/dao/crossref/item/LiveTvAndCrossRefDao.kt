/*
 * Declares how live TV items and their category links are written and read. A batch of items goes
 * into live_tvs, and each item then gets a link row naming one category. A category's items come
 * back page by page through a join sorted by link key.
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
import io.norvaza.data.entity.crossref.category.LiveTvAndLiveTvCategoryCrossReference
import io.norvaza.data.entity.livetv.LiveTv
import kotlinx.coroutines.runBlocking

/**
 * Items as members of categories, in the order they were linked (see TvShowAndCrossRefDao).
 */
@Dao
interface LiveTvAndCrossRefDao : BaseInsertDao<LiveTv>, BaseUpdateDao<LiveTv>,
    BasePagingLoadByCategoryDao<LiveTv> {

    /**
     * Skipping items whose id is already stored lets the same batch be written again without a
     * conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    override suspend fun insert(items: Collection<@JvmSuppressWildcards LiveTv>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCrossReference(crossRef: Collection<LiveTvAndLiveTvCategoryCrossReference>)

    @Transaction
    @JvmSuppressWildcards
    fun insertItemAndCrossReference(items: List<LiveTv>, categoryId: String) = runBlocking {
        insert(items)
        // Each item gets one link to categoryId, in list order; an empty list writes nothing to
        // either table.
        insertCrossReference(items.map { LiveTvAndLiveTvCategoryCrossReference(categoryId, it.id) })
    }

    @JvmSuppressWildcards
    @Query("DELETE FROM live_tvs")
    suspend fun clear()

    @Query(
        """
        SELECT live_tvs.* FROM live_tv_cross_ref
        INNER JOIN live_tvs ON live_tvs.live_tv_id = live_tv_cross_ref.live_tv_id
        WHERE live_tv_cross_ref.category_id = :categoryId
        ORDER BY live_tv_cross_ref.cross_ref_pk
        """
    )
    override fun getPagingItemsByCategory(categoryId: String): PagingSource<Int, LiveTv>
}
