/*
 * TV show category source: loadCategories sends the fetch flag on to
 * TvShowRepository.getCategories and returns the stateful result untouched.
 */
package io.norvaza.core.viewmodel.search.category

import io.norvaza.core.datasource.repository.TvShowRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.tvshow.TvShow
import javax.inject.Inject

class SearchTvShowCategoryViewModel @Inject constructor(
    private val tvShowRepository: TvShowRepository,
    settingsRepository: SettingsRepository
) : AbsSearchCategoryViewModel<TvShow>(settingsRepository) {

    override suspend fun loadCategories(fetch: Boolean) = tvShowRepository.getCategories(fetch)
}
