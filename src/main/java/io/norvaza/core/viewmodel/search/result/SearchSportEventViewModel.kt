/*
 * Runs the keyword search over sport events for one range of results, always in ascending
 * alphabetical order; AbsSearchViewModel, given the settings, declares the search step this fills
 * in.
 */
package io.norvaza.core.viewmodel.search.result

import io.norvaza.core.datasource.repository.SearchRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.SportEventRepository
import io.norvaza.data.entity.SportEvent
import io.norvaza.data.enumes.SortOrders
import io.norvaza.data.enumes.SortType
import javax.inject.Inject

class SearchSportEventViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    private val sportEventRepository: SportEventRepository,
    settingsRepository: SettingsRepository
) : AbsSearchViewModel<SportEvent>(settingsRepository) {

    /**
     * Offset and limit pass through untouched; only the sort is fixed here.
     */
    override suspend fun search(keyword: String, offset: Int, limit: Int) =
        searchRepository.searchSportEvents(keyword, offset, limit, SortOrders.ALPHABET, SortType.ASC)
}
