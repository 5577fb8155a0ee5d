package io.norvaza.core.datasource.db.dao.base

import androidx.room.Delete

/**
 * Deletes the rows matched by the items' primary keys.
 */
interface BaseDeleteDao<T> {

    @Delete
    suspend fun delete(item: T)

    @Delete
    suspend fun delete(items: Collection<T>)
}
