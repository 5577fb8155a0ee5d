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
import io.norvaza.data.entity.crossref.category.TvShowAndTvShowCategoryCrossReference
import io.norvaza.data.entity.tvshow.TvShow
import kotlinx.coroutines.runBlocking

/**
 * TV shows as members of categories: the shows go to tv_shows and each membership to
 * tv_show_cross_ref, whose growing key keeps the order in which the shows were linked.
 */
@Dao
interface TvShowAndCrossRefDao : BaseInsertDao<TvShow>, BaseUpdateDao<TvShow>,
    BasePagingLoadByCategoryDao<TvShow> {

    // A show that is already stored keeps its favourite and watch state.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    override suspend fun insert(items: Collection<@JvmSuppressWildcards TvShow>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCrossReference(crossRef: Collection<@JvmWildcard TvShowAndTvShowCategoryCrossReference>)

    @Transaction
    @JvmSuppressWildcards
    fun insertItemAndCrossReference(items: List<TvShow>, categoryId: String) = runBlocking {
        insert(items)
        insertCrossReference(items.map { TvShowAndTvShowCategoryCrossReference(categoryId, it.id) })
    }

    @JvmSuppressWildcards
    @Query("DELETE FROM tv_shows")
    suspend fun clear()

    @Query(
        """
        SELECT * FROM tv_show_cross_ref
        INNER JOIN tv_shows ON tv_shows.tv_show_id = tv_show_cross_ref.tv_show_id
        WHERE tv_show_cross_ref.category_id = :categoryId
        ORDER BY tv_show_cross_ref.cross_ref_pk
        """
    )
    override fun getPagingItemsByCategory(categoryId: String): PagingSource<Int, TvShow>
}
