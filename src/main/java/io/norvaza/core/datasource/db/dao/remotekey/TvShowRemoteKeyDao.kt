package io.norvaza.core.datasource.db.dao.remotekey

import androidx.room.Dao
import androidx.room.Query
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.data.entity.remotekey.TvShowRemoteKey

/**
 * Where the next page of a remotely paged tv show list starts, by list id.
 */
@Dao
interface TvShowRemoteKeyDao : BaseInsertDao<TvShowRemoteKey> {

    @JvmSuppressWildcards
    @Query("SELECT * FROM tv_show_remote_keys WHERE id = :id")
    suspend fun get(id: String): TvShowRemoteKey?

    @JvmSuppressWildcards
    @Query("DELETE FROM tv_show_remote_keys")
    suspend fun clear()
}
