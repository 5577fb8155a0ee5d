package io.norvaza.core.datasource.db.helper.item

import androidx.paging.PagingSource
import io.norvaza.core.datasource.db.dao.base.load.BasePagingLoadByCategoryDao
import javax.inject.Inject

/**
 * Gives a new paging source over the stored items of one category on each call, as a Pager's
 * source factory needs.
 */
class LoadPagingItemsByCategoryDaoHelper<T : Any> @Inject constructor(
    private val dao: BasePagingLoadByCategoryDao<T>
) {

    fun load(categoryId: String): PagingSource<Int, T> = dao.getPagingItemsByCategory(categoryId)
}
