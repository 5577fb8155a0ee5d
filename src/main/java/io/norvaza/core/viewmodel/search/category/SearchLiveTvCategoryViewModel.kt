/*
 * Live TV category source: loadCategories hands update's fetch flag to LiveTvRepository and
 * returns its live TV categories, state included, to the base class unchanged.
 */
package io.norvaza.core.viewmodel.search.category

import io.norvaza.core.datasource.repository.LiveTvRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.livetv.LiveTv
import javax.inject.Inject

class SearchLiveTvCategoryViewModel @Inject constructor(
    private val liveTvRepository: LiveTvRepository,
    settingsRepository: SettingsRepository
) : AbsSearchCategoryViewModel<LiveTv>(settingsRepository) {

    override suspend fun loadCategories(fetch: Boolean) = liveTvRepository.getLiveTvCategories(fetch)
}
