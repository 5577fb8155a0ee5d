/*
 * Builds the live TV rows in two steps on the IO dispatcher. First it loads the category list
 * through GetCategoriesUseCase. Then it gives each category a paging Flow from the live TV
 * repository, asked with the caller's sort type and the shared row page size. The state and error
 * of the category load pass through to the result unchanged.
 */
package io.norvaza.core.domain

import io.norvaza.core.datasource.repository.interfaces.PagingItemsRepo
import io.norvaza.core.enums.PagingCategory
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.enumes.SortType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The rows of the live TV section: each enabled category with the paged flow of its channels in
 * the chosen order.
 */
class GetLiveTvPagedCategoriesUseCase @Inject constructor(
    private val getCategoriesUseCase: GetCategoriesUseCase<LiveTv>,
    private val liveTvRepository: PagingItemsRepo<LiveTv>,
    private val dispatchers: Dispatchers
) {

    /**
     * Loads the categories with the caller's fetch choice, whereas invoke always passes true.
     */
    suspend fun getCategories(fetch: Boolean): StatefulData<List<Category>> = getCategoriesUseCase(fetch)

    suspend operator fun invoke(sortType: SortType): StatefulData<List<PagingCategory<LiveTv>>> =
        withContext(dispatchers.IO) {
            // If the category data is null, the result carries null data with the same state and
            // error, and no row flows are made.
            getCategoriesUseCase(true).let { categories ->
                StatefulData(
                    categories.state,
                    categories.data?.map { category ->
                        PagingCategory(
                            category,
                            liveTvRepository.getPagingItemsByCategory(
                                category, GetPagedCategoriesUseCase.ROW_PAGE_SIZE, sortType
                            )
                        )
                    },
                    categories.error
                )
            }
        }
}
