package io.norvaza.core.datasource.db.helper.item

import io.norvaza.core.datasource.db.dao.base.BaseDeleteDao
import io.norvaza.core.datasource.loaders.interfaces.SaveDaoHelper

/**
 * Removes the stored row of one item.
 */
class DeleteSingleItemDaoHelper<T>(private val dao: BaseDeleteDao<T>) : SaveDaoHelper<T> {

    override suspend fun save(data: T) = dao.delete(data)
}
