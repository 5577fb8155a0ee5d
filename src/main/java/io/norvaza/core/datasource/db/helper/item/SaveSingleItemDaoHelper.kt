package io.norvaza.core.datasource.db.helper.item

import io.norvaza.core.datasource.db.dao.base.BaseInsertDao
import io.norvaza.core.datasource.loaders.interfaces.SaveDaoHelper

/**
 * Stores one item, replacing the stored row with the same key.
 */
class SaveSingleItemDaoHelper<T>(private val dao: BaseInsertDao<T>) : SaveDaoHelper<T> {

    override suspend fun save(data: T) = dao.insert(data)
}
