package io.norvaza.core.datasource.db.dao.remotekey

import androidx.room.Dao
import androidx.room.Query
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.data.entity.remotekey.SportEventRemoteKey

/**
 * Where the next page of a remotely paged sport event list starts, by list id.
 */
@Dao
interface SportEventRemoteKeyDao : BaseInsertDao<SportEventRemoteKey> {

    @JvmSuppressWildcards
    @Query("SELECT * FROM sport_event_remote_keys WHERE id = :id")
    suspend fun get(id: String): SportEventRemoteKey?

    @JvmSuppressWildcards
    @Query("DELETE FROM sport_event_remote_keys")
    suspend fun clear()
}
