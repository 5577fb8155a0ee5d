/*
 * invoke passes the category, page size, sort type and language filter to the repository and
 * returns its paging Flow unchanged, without switching the coroutine context.
 */
package io.norvaza.core.domain

import androidx.paging.PagingData
import io.norvaza.core.datasource.repository.interfaces.PagingItemsRepo
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.enumes.QueryApiToggle
import io.norvaza.data.enumes.SortType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * The items of one category, page by page (a section's grid).
 */
class GetPagingItemsByCategoryUseCase<T : Any> @Inject constructor(
    private val repository: PagingItemsRepo<T>,
    private val dispatchers: Dispatchers
) {

    /**
     * Only pageSize has no default; otherwise items come in ascending order with queryApi set to
     * QueryApiToggle.FALSE.
     */
    operator fun invoke(
        category: Category,
        pageSize: Int,
        sortType: SortType = SortType.ASC,
        queryApi: String = QueryApiToggle.FALSE.value,
    ): Flow<PagingData<T>> = repository.getPagingItemsByCategory(category, pageSize, sortType, queryApi)
}
