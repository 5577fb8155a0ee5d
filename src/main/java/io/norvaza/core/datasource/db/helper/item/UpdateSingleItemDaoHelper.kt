package io.norvaza.core.datasource.db.helper.item

import io.norvaza.core.datasource.db.dao.base.BaseUpdateDao
import io.norvaza.core.datasource.loaders.interfaces.SaveDaoHelper

/**
 * Writes one item over its stored row; an item that is not stored changes nothing.
 */
class UpdateSingleItemDaoHelper<T>(private val dao: BaseUpdateDao<T>) : SaveDaoHelper<T> {

    override suspend fun save(data: T) = dao.update(data)
}
