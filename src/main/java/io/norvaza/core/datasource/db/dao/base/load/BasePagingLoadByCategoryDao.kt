package io.norvaza.core.datasource.db.dao.base.load

import androidx.paging.PagingSource

/**
 * Pages the items of one category in the order they were linked to it.
 */
interface BasePagingLoadByCategoryDao<T : Any> {

    fun getPagingItemsByCategory(categoryId: String): PagingSource<Int, T>
}
