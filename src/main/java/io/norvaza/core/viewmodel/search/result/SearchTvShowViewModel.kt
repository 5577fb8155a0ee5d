/*
 * Runs the keyword search over TV shows for one range of results in ascending alphabetical order,
 * filling in the search step that AbsSearchViewModel declares.
 */
package io.norvaza.core.viewmodel.search.result

import io.norvaza.core.datasource.repository.SearchRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.enumes.SortOrders
import io.norvaza.data.enumes.SortType
import javax.inject.Inject

class SearchTvShowViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    settingsRepository: SettingsRepository
) : AbsSearchViewModel<TvShow>(settingsRepository) {

    /**
     * Offset and limit go through as given; only the sort is set here.
     */
    override suspend fun search(keyword: String, offset: Int, limit: Int) =
        searchRepository.searchTvShows(keyword, offset, limit, SortOrders.ALPHABET, SortType.ASC)
}
