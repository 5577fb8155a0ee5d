/*
 * Drives the details screen for a downloaded TV show. It loads the show from the download
 * repository and records watched episodes or seasons through the history repository, publishing
 * each result into the inherited _detailsFlow as a copy of its current value. Separately,
 * fetchEpisodes combines one season's episode list with the live list of downloaded episodes and
 * publishes the merged list on its own state flow. Every call to fetchEpisodes cancels the
 * previous collector, so only the latest season is observed.
 */
package io.norvaza.core.viewmodel.details

import androidx.lifecycle.viewModelScope

import io.norvaza.core.datasource.repository.HistoryRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.download.TvShowDownloadRepository
import io.norvaza.core.stateflow.DetailsFlowState
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.copyAsEpisodeDownload
import io.norvaza.data.entity.download.tvshow.EpisodeDownload
import io.norvaza.data.entity.download.tvshow.TvShowDownload
import io.norvaza.data.entity.tvshow.TvShow

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class DetailsTvShowDownloadViewModel @Inject constructor(
    private val tvShowDownloadRepository: TvShowDownloadRepository,
    private val historyRepository: HistoryRepository,
    settingsRepository: SettingsRepository
) : AbsDetailsViewModel<TvShowDownload>(settingsRepository) {

    // ---------------------------------------------------------------------------------------------
    // EPISODE DOWNLOADS
    // ---------------------------------------------------------------------------------------------

    private var job: Job? = null

    /**
     * Starts with an empty list so observers get a value before any season is fetched.
     */
    private val _episodeDownloadsStateFlow = MutableStateFlow(EpisodeDownloadsState(emptyList()))
    val episodeDownloadsStateFlow = _episodeDownloadsStateFlow.asStateFlow()

    /**
     * combine re-runs the merge whenever either flow emits, so download progress or status changes
     * refresh the season list without another call.
     */
    fun fetchEpisodes(tvShowId: String, seasonNumber: Int) {
        job?.cancel()

        // Each season episode is converted to an EpisodeDownload so both inputs of the merge share
        // one type; note the argument order here is season number, then show id.
        val fetchEpisodesFlow = tvShowDownloadRepository.getEpisodesFromSeason(seasonNumber, tvShowId).map { episodes ->
            episodes.map { it.copyAsEpisodeDownload() }
        }

        // This flow is not filtered by show or season; mergeEpisodes picks out only the entries
        // whose id matches an episode of the fetched season.
        val getDownloadedEpisodesFlow = tvShowDownloadRepository.allDownloadEpisodesFlow

        // flowOn moves the combine and merge upstream onto Dispatchers.Default, and launchIn binds
        // the collection's lifetime to viewModelScope.
        job = combine(
            fetchEpisodesFlow,
            getDownloadedEpisodesFlow
        ) { fullSeason, downloadEpisodes ->
            return@combine mergeEpisodes(fullSeason, downloadEpisodes)
        }
            .onEach { episodes ->
                _episodeDownloadsStateFlow.emit(EpisodeDownloadsState(episodes))
            }
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)
    }

    /**
     * Keeps the order and length of fullSeason and overlays only the download fields from the
     * first download with the same id. Example: a season with ids A, B, C and downloads for B and
     * X gives A, B carrying its download fields, and C; X is dropped.
     */
    private fun mergeEpisodes(
        fullSeason: List<EpisodeDownload>,
        downloadEpisodes: List<EpisodeDownload>
    ): List<EpisodeDownload> {
        val result = mutableListOf<EpisodeDownload>()

        fullSeason.forEach { fullDownload ->
            var data = fullDownload

            downloadEpisodes.find { it.id == fullDownload.id }?.let { downloadData ->
                data = data.copy(
                    downloadId = downloadData.downloadId,
                    pathToFile = downloadData.pathToFile,
                    byteSize = downloadData.byteSize,
                    totalByteSize = downloadData.totalByteSize,
                    status = downloadData.status
                )
            }

            result.add(data)
        }

        return result
    }

    // ---------------------------------------------------------------------------------------------
    // MOVIE OR TVSHOW
    // ---------------------------------------------------------------------------------------------

    // Loads the tv show from the download repository
    override suspend fun requestUpdate(id: String, fetch: Boolean) {
        // The result's state selects which fields are replaced; every branch emits a copy, so
        // fields not named keep their previous values.
        val result = tvShowDownloadRepository.getFullTvShowById(id, true)

        when (result.state) {
            // A success clears any earlier error and loading flag along with setting the show.
            State.SUCCESS -> {
                _detailsFlow.emit(
                    _detailsFlow.value.copy(
                        tvShow = result.data as TvShow?,
                        loadingItem = false,
                        error = null
                    )
                )
            }
            State.LOADING -> {
                _detailsFlow.emit(
                    _detailsFlow.value.copy(
                        loadingItem = true,
                        error = null
                    )
                )
            }
            State.ERROR -> {
                _detailsFlow.emit(
                    _detailsFlow.value.copy(
                        loadingItem = false,
                        error = result.error
                    )
                )
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // WATCHED EPISODE MARKER
    // ---------------------------------------------------------------------------------------------

    fun toggleWatchedEpisode(
        tvShow: TvShow,
        seasonIndex: Int,
        episodeIndex: Int,
        snackBarCallback: (Boolean) -> Unit,
    ) = launchWithErrorHandler {
        val result = historyRepository.toggleWatchedEpisode(tvShow, seasonIndex, episodeIndex)

        // The episode index is derived from the returned episode number, so episode 3 sets
        // watchedEpisodeIndex to 2; a null looksWatched counts as not watched for both the state
        // and the snackbar.
        if (result.state == State.SUCCESS && result.data != null) {
            result.data?.let { episode ->

                _detailsFlow.emit(
                    _detailsFlow.value.copy(
                        watchedEpisodeIndex = episode.episodeNumber - 1,
                        looksWatchedEpisode = episode.looksWatched ?: false,
                        loadingItem = false,
                        error = null
                    )
                )

                snackBarCallback(episode.looksWatched ?: false)
            }
        }

        if (result.state == State.LOADING) {
            _detailsFlow.emit(
                _detailsFlow.value.copy(
                    loadingItem = true,
                    error = null
                )
            )
        }

        // An ERROR result carrying no error object emits nothing and leaves the state unchanged.
        if (result.state == State.ERROR && result.error != null) {
            _detailsFlow.emit(
                _detailsFlow.value.copy(
                    loadingItem = false,
                    error = result.error
                )
            )
        }
    }

    fun toggleWatchedSeason(
        tvShow: TvShow,
        seasonNumber: Int,
        isWatched: Boolean,
        snackBarCallback: (Boolean) -> Unit,
    ) = launchWithErrorHandler {
        val result = historyRepository.toggleWatchedSeason(tvShow, seasonNumber, isWatched)

        // Unlike the episode case, the emitted index and flag come from the caller's arguments;
        // the returned data only has to be non-null.
        if (result.state == State.SUCCESS && result.data != null) {
            result.data?.let {

                _detailsFlow.emit(
                    _detailsFlow.value.copy(
                        watchedSeasonIndex = seasonNumber,
                        looksWatchedSeason = isWatched,
                        loadingItem = false,
                        error = null
                    )
                )

                snackBarCallback(isWatched)
            }
        }

        if (result.state == State.LOADING) {
            _detailsFlow.emit(
                _detailsFlow.value.copy(
                    loadingItem = true,
                    error = null
                )
            )
        }

        if (result.state == State.ERROR && result.error != null) {
            _detailsFlow.emit(
                _detailsFlow.value.copy(
                    loadingItem = false,
                    error = result.error
                )
            )
        }
    }

    /**
     * Resets the show and both watched indexes, but leaves the looksWatched flags and the episode
     * list flow as they were.
     */
    fun setInitialState(): Job = launchWithErrorHandler {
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
}
