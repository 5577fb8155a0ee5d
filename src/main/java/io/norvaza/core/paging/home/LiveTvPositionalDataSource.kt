package io.norvaza.core.paging.home

import io.norvaza.core.datasource.repository.LiveTvRepository
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.enumes.SortType
import kotlinx.coroutines.CoroutineScope

/**
 * The channels of a category in [sortType] order; with fetch from the server (and kept), else
 * from the cache.
 */
class LiveTvPositionalDataSource(
    private val liveTvRepository: LiveTvRepository,
    private val category: Category,
    private val sortType: SortType,
    private val fetch: Boolean,
    scope: CoroutineScope
) : AbsPositionalDataSource<LiveTv>(scope) {

    override suspend fun load(offset: Int, limit: Int) =
        liveTvRepository.getLiveTvsByCategory(category, offset, limit, sortType, fetch)
}
