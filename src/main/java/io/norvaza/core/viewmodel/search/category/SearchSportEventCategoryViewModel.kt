/*
 * Sport event category source: loadCategories passes the fetch flag to
 * SportEventRepository.getCategories and hands back its stateful category list unchanged.
 */
package io.norvaza.core.viewmodel.search.category

import io.norvaza.core.datasource.repository.SportEventRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.SportEvent
import javax.inject.Inject

class SearchSportEventCategoryViewModel @Inject constructor(
    private val sportEventRepository: SportEventRepository,
    settingsRepository: SettingsRepository
) : AbsSearchCategoryViewModel<SportEvent>(settingsRepository) {

    override suspend fun loadCategories(fetch: Boolean) = sportEventRepository.getCategories(fetch)
}
