package io.norvaza.core.datasource.db.dao.base.load

import androidx.paging.PagingSource

/**
 * Pages the items stored as favourites.
 */
interface BaseFavoritePagingLoadDao<T : Any> {

    fun getFavoritePagingSource(): PagingSource<Int, T>
}
