package io.norvaza.core.datasource.db.dao.remotekey

import androidx.room.Dao
import androidx.room.Query
import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.data.entity.remotekey.MovieRemoteKey

/**
 * Where the next page of a remotely paged movie list starts, by list id.
 */
@Dao
interface MovieRemoteKeyDao : BaseInsertDao<MovieRemoteKey> {

    @JvmSuppressWildcards
    @Query("SELECT * FROM movie_remote_keys WHERE id = :id")
    suspend fun get(id: String): MovieRemoteKey?

    @JvmSuppressWildcards
    @Query("DELETE FROM movie_remote_keys")
    suspend fun clear()
}
