package io.norvaza.core.paging.home

import io.norvaza.core.datasource.repository.TvShowRepository
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.tvshow.TvShow
import kotlinx.coroutines.CoroutineScope

/**
 * The TV shows of a category; with fetch from the server (and kept), else from the cache.
 */
class TvShowPositionalDataSource(
    private val tvShowRepository: TvShowRepository,
    private val category: Category,
    private val fetch: Boolean,
    private val queryApi: String,
    scope: CoroutineScope
) : AbsPositionalDataSource<TvShow>(scope) {

    override suspend fun load(offset: Int, limit: Int) =
        tvShowRepository.getTvShowsByCategory(category, offset, limit, fetch, queryApi)
}
