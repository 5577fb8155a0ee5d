package io.norvaza.core.domain

import io.norvaza.core.datasource.repository.interfaces.PagingItemsRepo
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.category.base.Category
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The enabled categories of one kind of content, from the cache and (with fetch) the server.
 */
class GetCategoriesUseCase<T : Any> @Inject constructor(
    private val repository: PagingItemsRepo<T>,
    private val dispatchers: Dispatchers
) {

    suspend operator fun invoke(fetch: Boolean): StatefulData<List<Category>> =
        withContext(dispatchers.IO) { repository.getCategoriesByMergeLoader(fetch) }
}
