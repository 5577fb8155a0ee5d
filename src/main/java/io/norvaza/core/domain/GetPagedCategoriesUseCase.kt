/*
 * Builds a section's rows on the IO dispatcher. It loads the categories through
 * GetCategoriesUseCase, always with fetch set to true, then pairs each category with a paging Flow
 * from the repository, asked with ROW_PAGE_SIZE and the given queryApi. The state and error of the
 * category load are copied into the result.
 */
package io.norvaza.core.domain

import io.norvaza.core.datasource.repository.interfaces.PagingItemsRepo
import io.norvaza.core.enums.PagingCategory
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.enumes.QueryApiToggle
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The rows of a home section: each enabled category with the paged flow of its items.
 */
class GetPagedCategoriesUseCase<T : Any> @Inject constructor(
    private val getCategoriesUseCase: GetCategoriesUseCase<T>,
    private val repository: PagingItemsRepo<T>,
    private val dispatchers: Dispatchers
) {

    suspend fun getCategories(fetch: Boolean): StatefulData<List<Category>> = getCategoriesUseCase(fetch)

    /**
     * queryApi is the language filter the items are asked with.
     */
    suspend operator fun invoke(queryApi: String = QueryApiToggle.FALSE.value): StatefulData<List<PagingCategory<T>>> =
        withContext(dispatchers.IO) {
            // A null category list gives null data with the same state and error; an empty list
            // gives no rows.
            getCategoriesUseCase(true).let { categories ->
                StatefulData(
                    categories.state,
                    categories.data?.map { category ->
                        PagingCategory(
                            category,
                            repository.getPagingItemsByCategory(category, ROW_PAGE_SIZE, queryApi = queryApi)
                        )
                    },
                    categories.error
                )
            }
        }

    companion object {
        /**
         * The live TV use case also uses this as its row page size, so changing it changes both
         * sections.
         */
        const val ROW_PAGE_SIZE = 20
    }
}
