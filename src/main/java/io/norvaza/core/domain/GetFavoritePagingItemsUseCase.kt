/*
 * invoke passes the page size, sort order and sort direction to the repository and returns its
 * Flow of PagingData unchanged, without switching the coroutine context.
 */
package io.norvaza.core.domain

import androidx.paging.PagingData
import io.norvaza.core.datasource.repository.interfaces.PagingItemsRepo
import io.norvaza.data.enumes.SortOrders
import io.norvaza.data.enumes.SortType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * The profile's favourites of one kind of content, page by page.
 */
class GetFavoritePagingItemsUseCase<T : Any> @Inject constructor(
    private val repository: PagingItemsRepo<T>,
    private val dispatchers: Dispatchers
) {

    /**
     * With no arguments, the query asks for 20 items a page, ordered by date added, ascending.
     */
    operator fun invoke(
        pageSize: Int = PAGE_SIZE,
        order: SortOrders = SortOrders.DATE_ADDED,
        sortType: SortType = SortType.ASC,
    ): Flow<PagingData<T>> = repository.getFavoritePagingItems(pageSize, order, sortType)

    companion object {
        const val PAGE_SIZE = 20
    }
}
