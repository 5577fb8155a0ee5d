package io.norvaza.core.datasource.repository.interfaces

import androidx.paging.PagingData
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.enumes.QueryApiToggle
import io.norvaza.data.enumes.SortOrders
import io.norvaza.data.enumes.SortType
import kotlinx.coroutines.flow.Flow

/**
 * What the category and favourite use cases need from a content repository (movies, TV shows,
 * sport events, live TV).
 */
interface PagingItemsRepo<T : Any> {

    /**
     * The enabled categories, from the cache and (with fetch) the server.
     */
    suspend fun getCategoriesByMergeLoader(fetch: Boolean): StatefulData<List<Category>>

    /**
     * The items of [category], loaded page by page from the server into the cache. sortType is
     * the order of live TV, queryApi the language filter of movies and TV shows; the others
     * ignore them.
     */
    fun getPagingItemsByCategory(
        category: Category,
        pageSize: Int,
        sortType: SortType = SortType.ASC,
        queryApi: String = QueryApiToggle.FALSE.value,
    ): Flow<PagingData<T>>

    /**
     * The profile's favourites in [order] ([sortType] its direction), loaded page by page from the
     * server into the cache.
     */
    fun getFavoritePagingItems(
        pageSize: Int,
        order: SortOrders = SortOrders.DATE_ADDED,
        sortType: SortType = SortType.ASC,
    ): Flow<PagingData<T>>
}
