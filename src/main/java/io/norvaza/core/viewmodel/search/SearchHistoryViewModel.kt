package io.norvaza.core.viewmodel.search

import io.norvaza.core.datasource.repository.SearchHistoryRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.entity.SearchRequest
import io.norvaza.data.enumes.SearchType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first

/**
 * The profile's search history: all of it as stored (searchHistoryFlow), and the search type
 * whose entries the screen shows (currentType, announced on updateHistoryFlow when it changes).
 */
class SearchHistoryViewModel @Inject constructor(
    private val searchHistoryRepository: SearchHistoryRepository,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository) {

    val searchHistoryFlow: Flow<List<SearchRequest>> = searchHistoryRepository.getSearchHistoryFlow()

    private val _updateHistoryFlow = MutableSharedFlow<SearchType>(extraBufferCapacity = 1)
    val updateHistoryFlow: SharedFlow<SearchType> = _updateHistoryFlow

    var currentType: SearchType = SearchType.ALL
        private set

    fun update(type: SearchType) {
        currentType = type
        _updateHistoryFlow.tryEmit(type)
    }

    fun saveSearchRequest(request: SearchRequest) = launchWithErrorHandler {
        searchHistoryRepository.saveSearchRequest(request.searchKeyword, request.type)
    }

    fun deleteSearchRequest(request: SearchRequest) = launchWithErrorHandler {
        searchHistoryRepository.deleteSearchRequest(request)
    }

    /**
     * Removes the entries of one search type, each on the device and on the server.
     */
    fun clearSearchHistory(type: SearchType) = launchWithErrorHandler {
        searchHistoryFlow.first().filter { it.type == type }.forEach { request ->
            searchHistoryRepository.deleteSearchRequest(request)
        }
    }
}
