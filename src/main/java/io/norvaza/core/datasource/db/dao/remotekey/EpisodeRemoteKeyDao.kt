package io.norvaza.core.datasource.db.dao.remotekey

import androidx.room.Dao
import androidx.room.Query
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.data.entity.remotekey.EpisodeRemoteKey

/**
 * Where the next page of a remotely paged episode list starts, by list id.
 */
@Dao
interface EpisodeRemoteKeyDao : BaseInsertDao<EpisodeRemoteKey> {

    @JvmSuppressWildcards
    @Query("SELECT * FROM episode_remote_keys WHERE id = :id")
    suspend fun get(id: String): EpisodeRemoteKey?

    @JvmSuppressWildcards
    @Query("DELETE FROM episode_remote_keys")
    suspend fun clear()
}
