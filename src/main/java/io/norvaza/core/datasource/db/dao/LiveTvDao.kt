/*
 * Declares Room access to the live_tvs table. On top of the shared insert, update and delete
 * interfaces it adds lookups by one or several ids, a full read, a title search and a paging
 * source of favourites.
 */
package io.norvaza.core.datasource.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import io.norvaza.core.datasource.db.dao.base.BaseDeleteDao
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.core.datasource.db.dao.base.BaseUpdateDao
import io.norvaza.core.datasource.db.dao.base.load.BaseFavoritePagingLoadDao
import io.norvaza.data.entity.livetv.LiveTv

@Dao
interface LiveTvDao : BaseInsertDao<LiveTv>, BaseUpdateDao<LiveTv>, BaseDeleteDao<LiveTv>,
    BaseFavoritePagingLoadDao<LiveTv> {

    @JvmSuppressWildcards
    @Query("DELETE FROM live_tvs")
    suspend fun clear()

    /**
     * Returns null when no row has this id.
     */
    @JvmSuppressWildcards
    @Query("SELECT * FROM live_tvs WHERE live_tv_id = :id")
    suspend fun get(id: String): LiveTv?

    @JvmSuppressWildcards
    @Query("SELECT * FROM live_tvs WHERE live_tv_id IN (:ids)")
    suspend fun get(ids: Collection<String>): List<LiveTv>

    @JvmSuppressWildcards
    @Query("SELECT * FROM live_tvs")
    suspend fun getAll(): List<LiveTv>

    /**
     * The keyword goes to LIKE exactly as given, so callers add the wildcards. "%news%" matches
     * any title containing news, while "news" matches only that whole title.
     */
    @JvmSuppressWildcards
    @Query("SELECT * FROM live_tvs WHERE live_tv_title LIKE :keyword")
    suspend fun search(keyword: String): List<LiveTv>

    /**
     * Favourites are stored as 1, so this pages only the rows flagged 1.
     */
    @Query("SELECT * FROM live_tvs WHERE live_tv_favorite = 1")
    override fun getFavoritePagingSource(): PagingSource<Int, LiveTv>
}
