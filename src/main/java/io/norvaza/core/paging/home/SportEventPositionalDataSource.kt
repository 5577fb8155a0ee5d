package io.norvaza.core.paging.home

import io.norvaza.core.datasource.repository.SportEventRepository
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.entity.category.base.Category
import kotlinx.coroutines.CoroutineScope

/**
 * The sport events of a category; with fetch from the server (and kept), else from the cache.
 */
class SportEventPositionalDataSource(
    private val sportEventRepository: SportEventRepository,
    private val category: Category,
    private val fetch: Boolean,
    scope: CoroutineScope
) : AbsPositionalDataSource<SportEvent>(scope) {

    override suspend fun load(offset: Int, limit: Int) =
        sportEventRepository.getSportEventsByCategory(category, offset, limit, fetch)
}
