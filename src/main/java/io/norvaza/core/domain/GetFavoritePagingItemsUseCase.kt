package io.norvaza.core.domain

import androidx.paging.PagingData
import io.norvaza.core.datasource.repository.interfaces.PagingItemsRepo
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

    operator fun invoke(pageSize: Int = PAGE_SIZE): Flow<PagingData<T>> = repository.getFavoritePagingItems(pageSize)

    companion object {
        const val PAGE_SIZE = 20
    }
}
