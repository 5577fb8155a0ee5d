/*
 * Runs one title search over four kinds of content and publishes a single combined state.
 * searchAll and refreshSearchAll both go through load. load cancels any earlier load, marks the
 * state loading and runs four repository searches in parallel. It then publishes either the merged
 * error or the lists after the caller's select.
 */
package io.norvaza.core.viewmodel.search.result

import io.norvaza.core.datasource.repository.SearchRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.statelivedata.state.getMergedError
import io.norvaza.core.viewmodel.base.AbsViewModel
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.enumes.SortOrders
import io.norvaza.data.enumes.SortType
import io.norvaza.data.interfaces.Identifiable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Search by title in every kind of content at once: results[0] movies, [1] shows, [2] sport
 * events, [3] channels.
 */
class SearchAllViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository) {

    /**
     * showEmpty also needs a non-empty results list, so the initial state, before any search,
     * never reads as empty, while four empty lists do.
     */
    data class AllSearchResultsState(
        val results: List<List<Identifiable>> = emptyList(),
        val isLoading: Boolean = false,
        val error: DataErrorType? = null,
    ) {
        /**
         * A search that found nothing at all.
         */
        val showEmpty: Boolean
            get() = !isLoading && error == null && results.isNotEmpty() && results.all { it.isEmpty() }
    }

    private val _allSearchResultsState = MutableStateFlow(AllSearchResultsState())
    val allSearchResultsState: StateFlow<AllSearchResultsState> = _allSearchResultsState.asStateFlow()

    private var keyword: String = ""

    /**
     * Job of the newest load; load cancels the previous one before storing its own, so an older
     * load is stopped when a newer one begins.
     */
    private var loadJob: Job? = null

    fun searchAll(keyword: String) {
        this.keyword = keyword
        load { it }
    }

    /**
     * Loads the results shown ([ids], per kind of content) again, as the last search finds them now.
     */
    fun refreshSearchAll(ids: List<List<String>>) {
        load { results ->
            results.mapIndexed { index, items ->
                val shown = ids.getOrNull(index).orEmpty()
                // Example: shown [b, a] and fetched [a, b, c] give [b, a]; a kind with no list in
                // ids becomes empty.
                items.filter { it.id in shown }.sortedBy { shown.indexOf(it.id) }
            }
        }
    }

    private fun load(select: (List<List<Identifiable>>) -> List<List<Identifiable>>) = launchWithErrorHandler {
        loadJob?.cancel()
        loadJob = coroutineContext[Job]
        // copy keeps the earlier results visible during loading; the state emitted at the end is
        // built fresh, so isLoading falls back to false.
        _allSearchResultsState.update { it.copy(isLoading = true, error = null) }
        val query = keyword
        val results: List<StatefulData<List<Identifiable>>> = listOf(
            async { searchRepository.searchMovies(query, 0, SEARCH_LIMIT, SortOrders.ALPHABET, SortType.ASC) },
            async { searchRepository.searchTvShows(query, 0, SEARCH_LIMIT, SortOrders.ALPHABET, SortType.ASC) },
            async { searchRepository.searchSportEvents(query, 0, SEARCH_LIMIT, SortOrders.ALPHABET, SortType.ASC) },
            async { searchRepository.searchLiveTvs(query, 0, SEARCH_LIMIT, SortOrders.ALPHABET, SortType.ASC) },
        ).awaitAll()
        val error = results.getMergedError()
        // An error replaces all results with an empty list; otherwise null data counts as an empty
        // list before select runs.
        _allSearchResultsState.emit(
            if (error != null) AllSearchResultsState(error = error)
            else AllSearchResultsState(results = select(results.map { it.data.orEmpty() }))
        )
    }

    companion object {
        /**
         * Applies per kind and per load, from offset 0; refreshSearchAll can only keep items among
         * these first 20.
         */
        private const val SEARCH_LIMIT = 20
    }
}
