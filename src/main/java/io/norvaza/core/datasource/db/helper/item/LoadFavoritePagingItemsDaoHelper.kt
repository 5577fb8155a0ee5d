package io.norvaza.core.datasource.db.helper.item

import androidx.paging.PagingSource
import io.norvaza.core.datasource.db.dao.base.load.BaseFavoritePagingLoadDao
import javax.inject.Inject

/**
 * Gives a new paging source over the stored favourites on each call, as a Pager's source factory
 * needs.
 */
class LoadFavoritePagingItemsDaoHelper<T : Any> @Inject constructor(
    private val dao: BaseFavoritePagingLoadDao<T>
) {

    fun load(): PagingSource<Int, T> = dao.getFavoritePagingSource()
}
