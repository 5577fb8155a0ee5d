package io.norvaza.core.datasource.db.dao.base

import androidx.room.Update

/**
 * Updates every column of the rows matched by the items' primary keys; items without a row
 * change nothing.
 */
interface BaseUpdateDao<T> {

    @Update
    suspend fun update(item: T)

    @Update
    suspend fun update(items: Collection<T>)
}
