package io.norvaza.core.datasource.db.dao.base

import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * Writes items as a whole. A row with the same primary key is replaced unless a DAO declares
 * another conflict strategy for its table.
 */
interface BaseInsertDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: Collection<@JvmSuppressWildcards T>)
}
