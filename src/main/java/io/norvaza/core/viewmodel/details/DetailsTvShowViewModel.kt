/*
 * Keeps one show's details in the shared detailsFlow and updates it from two sources. Full loads
 * come from the show repository, and watched toggles from the history repository. Each toggle
 * records which episode or season changed and whether it now looks watched, and the next full load
 * clears those markers. Results of both kinds reach the state through a copy of the current value,
 * so fields a result doesn't touch survive.
 */
package io.norvaza.core.viewmodel.details

import io.norvaza.core.datasource.repository.HistoryRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.TvShowRepository
import io.norvaza.core.stateflow.DetailsFlowState
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.statelivedata.state.StatefulData
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.entity.tvshow.TvShow
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

/**
 * A show's details with its seasons and episodes, and the watched marks of an episode or a whole
 * season.
 */
class DetailsTvShowViewModel @Inject constructor(
    private val tvShowRepository: TvShowRepository,
    private val historyRepository: HistoryRepository,
    settingsRepository: SettingsRepository
) : AbsDetailsViewModel<TvShow>(settingsRepository) {

    /**
     * The same states as detailsFlow, for the episodes screen.
     */
    val stateFlow: StateFlow<DetailsFlowState>
        get() = detailsFlow

    /**
     * fetch is update's ignoreCache, passed through to getFullTvShowDetailsById.
     */
    override suspend fun requestUpdate(id: String, fetch: Boolean) {
        val result = tvShowRepository.getFullTvShowDetailsById(id, fetch)

        _detailsFlow.emit(
            when (result.state) {
                // A fresh show resets both watched indices to null, so a marker from an earlier
                // toggle is not applied to the reloaded data.
                State.SUCCESS -> _detailsFlow.value.copy(
                    tvShow = result.data,
                    watchedEpisodeIndex = null,
                    watchedSeasonIndex = null,
                    loadingItem = false,
                    error = null
                )
                // The show already loaded stays in the state while loading or after an error.
                State.LOADING -> _detailsFlow.value.copy(loadingItem = true, error = null)
                State.ERROR -> _detailsFlow.value.copy(loadingItem = false, error = result.error)
            }
        )
    }

    /**
     * Turns over the watched mark of the episode at [episodeIndex] of the season at [seasonIndex].
     */
    fun toggleWatchedEpisode(tvShow: TvShow, seasonIndex: Int, episodeIndex: Int): Job = launchWithErrorHandler {
        // The indices go to the repository as given, positions in the show's lists.
        val result = historyRepository.toggleWatchedEpisode(tvShow, seasonIndex, episodeIndex)
        // The episode returned decides the mark; a null looksWatched counts as false. For
        // episodeIndex 3 the state gets watchedEpisodeIndex 3 and leaves watchedSeasonIndex as it
        // was.
        emitWatched(result) { episode ->
            copy(watchedEpisodeIndex = episodeIndex, looksWatchedEpisode = episode.looksWatched ?: false)
        }
    }

    /**
     * Marks every episode of the season at [seasonIndex] watched or not.
     */
    fun toggleWatchedSeason(tvShow: TvShow, seasonIndex: Int, isWatched: Boolean): Job = launchWithErrorHandler {
        // The repository gets the season's number, not its position. For example, seasonIndex 0
        // whose season has number 1 sends 1. An index outside seasons throws before the repository
        // is called.
        val result = historyRepository.toggleWatchedSeason(tvShow, tvShow.seasons[seasonIndex].number, isWatched)
        emitWatched(result) {
            // The season mark is taken from isWatched, not from the result's data.
            copy(watchedSeasonIndex = seasonIndex, looksWatchedSeason = isWatched)
        }
    }

    /**
     * Clears the show and the watched indices, as the download details screen does.
     */
    fun setInitialState(): Job = launchWithErrorHandler {
        // Clears what requestUpdate and the toggles set, keeping the other fields of the state.
        _detailsFlow.emit(
            _detailsFlow.value.copy(
                tvShow = null,
                watchedEpisodeIndex = null,
                watchedSeasonIndex = null,
                loadingItem = false,
                error = null
            )
        )
    }

    /**
     * onSuccess is applied to the current state, and the loading flag and error are then cleared
     * here, so callers set only their own fields.
     */
    private suspend fun <D> emitWatched(result: StatefulData<D>, onSuccess: DetailsFlowState.(D) -> DetailsFlowState) {
        when (result.state) {
            // Success with null data emits nothing and leaves the state unchanged.
            State.SUCCESS -> result.data?.let { data ->
                _detailsFlow.emit(_detailsFlow.value.onSuccess(data).copy(loadingItem = false, error = null))
            }
            State.LOADING -> _detailsFlow.emit(_detailsFlow.value.copy(loadingItem = true, error = null))
            // Unlike requestUpdate, an ERROR with a null error emits nothing.
            State.ERROR -> result.error?.let { error ->
                _detailsFlow.emit(_detailsFlow.value.copy(loadingItem = false, error = error))
            }
        }
    }
}
