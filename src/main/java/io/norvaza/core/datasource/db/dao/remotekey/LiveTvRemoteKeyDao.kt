package io.norvaza.core.datasource.db.dao.remotekey

import androidx.room.Dao
import androidx.room.Query
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.data.entity.remotekey.LiveTvRemoteKey

/**
 * Where the next page of a remotely paged live tv list starts, by list id.
 */
@Dao
interface LiveTvRemoteKeyDao : BaseInsertDao<LiveTvRemoteKey> {

    @JvmSuppressWildcards
    @Query("SELECT * FROM live_tv_remote_keys WHERE id = :id")
    suspend fun get(id: String): LiveTvRemoteKey?

    @JvmSuppressWildcards
    @Query("DELETE FROM live_tv_remote_keys")
    suspend fun clear()
}
