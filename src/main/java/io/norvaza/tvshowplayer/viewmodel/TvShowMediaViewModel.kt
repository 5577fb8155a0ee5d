/*
 * Drives a TV show episode player: it loads a show and one of its episodes, resolves the episode's
 * playable media, and publishes the result as one state flow. The show, episode, rating and error
 * flows are all derived from that state flow. A second state flow describes the "more episodes"
 * list, holding the selected season and the current episode id, and a shared flow carries one-off
 * UI effects such as the trial dialog. fetchMedia must run first, because the navigation, list and
 * progress methods read the current show and episode from the latest success state and do nothing
 * until one exists. Most methods re-read full show details from the repository before acting, and
 * progress saves write into the episode object held in that state.
 */
package io.norvaza.tvshowplayer.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.norvaza.core.datasource.repository.interfaces.HistoryRepo
import io.norvaza.core.datasource.repository.interfaces.TvShowRepo
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.utils.TrialUserHelper
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.episodeAt
import io.norvaza.data.episodeNext
import io.norvaza.data.episodePrevious
import io.norvaza.data.getAllEpisodes
import io.norvaza.data.entity.tvshow.Episode
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.tvshowplayer.ui.effect.TvShowPlayerSideEffect
import io.norvaza.tvshowplayer.ui.state.MoreEpisodesData
import io.norvaza.tvshowplayer.ui.state.TvShowPlayerDataState
import io.norvaza.tvshowplayer.ui.state.TvShowPlayerDataState.SuccessTvShowMediaData
import io.norvaza.tvshowplayer.usecase.GetMediaUrlUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * The SavedStateHandle is handed in through Factory at creation, while the use case and
 * repositories are injected.
 */
class TvShowMediaViewModel @AssistedInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle,
    private val getMediaUrlUseCase: GetMediaUrlUseCase,
    private val tvShowRepository: TvShowRepo,
    private val historyRepository: HistoryRepo
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): TvShowMediaViewModel
    }

    /**
     * Starts as Loading, so lastTvShow and lastEpisode stay null until a media URL has been
     * resolved.
     */
    private val _tvShowMediaDataFlow = MutableStateFlow<TvShowPlayerDataState>(TvShowPlayerDataState.Loading)
    val tvShowMediaDataFlow: StateFlow<TvShowPlayerDataState> = _tvShowMediaDataFlow.asStateFlow()
    /**
     * Loading and Error states are filtered out, so collectors of these derived flows only see
     * values taken from a success state.
     */
    val gettingEpisodeFlow = tvShowMediaDataFlow.filterIsInstance<SuccessTvShowMediaData>()
    val tvShowFlow = gettingEpisodeFlow.map { it.tvShow }
    val episodeFlow = gettingEpisodeFlow.map { it.episode }
    val userRatingFlow = tvShowFlow.map { it.userRating }
    val requestErrorFlow = tvShowMediaDataFlow.filterIsInstance<TvShowPlayerDataState.Error>().map { it.error }

    /**
     * Null whenever the current state is Loading or Error, so navigation and saving then return
     * early.
     */
    private val tvShowMediaData: SuccessTvShowMediaData?
        get() = tvShowMediaDataFlow.value as? SuccessTvShowMediaData

    val lastTvShow: TvShow?
        get() = tvShowMediaData?.tvShow

    val lastEpisode: Episode?
        get() = tvShowMediaData?.episode

    /**
     * Both fields start null; updateMoreEpisodesSeason fills the season, and updateEpisode
     * overwrites the current episode id.
     */
    private val _moreEpisodesDataFlow = MutableStateFlow(MoreEpisodesData(null, null))
    val moreEpisodesDataFlow: StateFlow<MoreEpisodesData> = _moreEpisodesDataFlow.asStateFlow()

    val lastMoreEpisodesData: MoreEpisodesData
        get() = moreEpisodesDataFlow.value

    /**
     * There is no replay, so an effect emitted while nothing collects is not kept for a later
     * collector.
     */
    private val _mediaUiEffectFlow = MutableSharedFlow<TvShowPlayerSideEffect>()
    val mediaUiEffect: SharedFlow<TvShowPlayerSideEffect> = _mediaUiEffectFlow.asSharedFlow()

    fun fetchMedia(id: String, seasonNumber: Int, episodeNumber: Int, playFromBeginning: Boolean): Job = launchWithErrorHandler {
        // Emitting Loading drops the previous success state, so a season refresh started before
        // the new URL arrives finds no show and returns early.
        _tvShowMediaDataFlow.emit(TvShowPlayerDataState.Loading)

        val fullMovieDetailsState = tvShowRepository.getFullTvShowDetailsById(id, false)
        if (fullMovieDetailsState.state == State.SUCCESS) {
            fullMovieDetailsState.data?.let { tvShow ->
                val episode = tvShow.episodeAt(seasonNumber, episodeNumber)
                // An unknown season or episode number emits nothing further, leaving the state at
                // Loading.
                episode?.let { updateEpisode(tvShow, it, playFromBeginning) }
            }
        }

        if (fullMovieDetailsState.state == State.LOADING) {
            _tvShowMediaDataFlow.emit(TvShowPlayerDataState.Loading)
        }

        // An ERROR that still carries show data is played from that data. Only an ERROR without
        // data is published, and one whose error is null emits nothing.
        if (fullMovieDetailsState.state == State.ERROR) {
            fullMovieDetailsState.error?.let { error ->
                val tvShow = fullMovieDetailsState.data

                if (tvShow != null) {
                    tvShow.episodeAt(seasonNumber, episodeNumber)?.let {
                        updateEpisode(tvShow, it, playFromBeginning)
                    }
                } else {
                    _tvShowMediaDataFlow.emit(TvShowPlayerDataState.Error(error))
                }
            }
        }

        // Runs after updateEpisode has returned, so when an episode was found the state is now a
        // success and the season list can be filled. If no episode matched, the state is still
        // Loading and this call returns at once.
        updateMoreEpisodesSeason(seasonNumber)
    }

    private suspend fun updateEpisode(
        tvShow: TvShow,
        episode: Episode,
        playFromBeginning: Boolean = false
    ) {
        // Joined so the season refresh finishes before currentEpisodeId is set. The refresh writes
        // lastEpisode's id, which still belongs to the previous episode, and the update below
        // replaces it with the new one.
        updateMoreEpisodesSeason(episode.seasonNumber).join()

        _moreEpisodesDataFlow.update {
            it.copy(
                currentEpisodeId = episode.id
            )
        }

        val urlEpisodeState = getMediaUrlUseCase(episode)

        if (urlEpisodeState.state == State.SUCCESS) {
            urlEpisodeState.data?.let {
                // Progress is reset for a forced restart or for an already finished episode;
                // otherwise playback resumes from the stored progress. For example, with
                // playFromBeginning true, progress 0 goes into the success state whatever the
                // stored value was.
                if (playFromBeginning || it.isFinished) it.progress = 0L
                _tvShowMediaDataFlow.emit(SuccessTvShowMediaData(tvShow, it))
            }
        }

        // A LOADING or ERROR result replaces the previous success state, so lastEpisode becomes
        // null until another episode resolves.
        if (urlEpisodeState.state == State.LOADING) {
            _tvShowMediaDataFlow.emit(TvShowPlayerDataState.Loading)
        }

        if (urlEpisodeState.state == State.ERROR) {
            urlEpisodeState.error?.let {
                _tvShowMediaDataFlow.emit(TvShowPlayerDataState.Error(it))
            }
        }
    }

    fun goToNextEpisode(
        isTrialAccount: Boolean
    ): Job = launchWithErrorHandler {
        val tvShow = lastTvShow ?: return@launchWithErrorHandler
        val episode = lastEpisode ?: return@launchWithErrorHandler
        // The neighbouring episode is looked up in freshly loaded details, while updateEpisode
        // still receives the show from the current state.
        val fullMovieDetailsState = tvShowRepository.getFullTvShowDetailsById(tvShow.id, false)
        if (fullMovieDetailsState.state == State.SUCCESS) {
            fullMovieDetailsState.data?.let { fullTvShow ->
                val nextEpisode = fullTvShow.episodeNext(episode)
                nextEpisode?.let {

                    // A trial account blocked from the next episode gets the dialog effect
                    // instead, and the current episode stays in state.
                    if (checkEpisodeIsUnavailable(it, isTrialAccount)) {
                        _mediaUiEffectFlow.emit(TvShowPlayerSideEffect.ShowTrialAccountDialog)
                    } else {
                        updateEpisode(tvShow, it)
                    }
                }
            }
        }
    }

    fun goToPreviousEpisode(): Job = launchWithErrorHandler {
        val tvShow = lastTvShow ?: return@launchWithErrorHandler
        val episode = lastEpisode ?: return@launchWithErrorHandler
        val fullMovieDetailsState = tvShowRepository.getFullTvShowDetailsById(tvShow.id, false)
        if (fullMovieDetailsState.state == State.SUCCESS) {
            fullMovieDetailsState.data?.let { fullTvShow ->
                val nextEpisode = fullTvShow.episodePrevious(episode)
                // When no previous episode is found, nothing is emitted and the current episode
                // stays.
                nextEpisode?.let { updateEpisode(tvShow, it) }
            }
        }
    }

    fun goToEpisode(episode: Episode): Job = launchWithErrorHandler {
        // Joined so the season list reflects the chosen episode's season before updateEpisode
        // starts. No trial availability check is made here.
        updateMoreEpisodesSeason(episode.seasonNumber).join()
        val tvShow = lastTvShow

        if (tvShow != null) updateEpisode(tvShow, episode)
    }

    fun updateMoreEpisodesSeason(seasonNumber: Int): Job = launchWithErrorHandler {
        val idTvShow = lastTvShow?.id ?: return@launchWithErrorHandler
        val fullMovieDetailsState = tvShowRepository.getFullTvShowDetailsById(idTvShow, false)
        if (fullMovieDetailsState.state == State.SUCCESS) {
            fullMovieDetailsState.data?.let { tvShow ->
                val season = tvShow.seasons.find { it.number == seasonNumber }
                // The whole value is replaced, including currentEpisodeId, which takes the id of
                // the episode held in the current state at this moment.
                _moreEpisodesDataFlow.emit(
                    MoreEpisodesData(
                        lastEpisode?.id,
                        season
                    )
                )
            }
        }
    }

    fun resetMoreEpisodes() {
        // Points the list back at the season of the episode held in the current state, and does
        // nothing when there is none.
        lastEpisode?.let { updateMoreEpisodesSeason(it.seasonNumber) }
    }

    // The player saves as it closes: the save outlives the view model cleared right after.
    fun saveHistory(progress: Long): Job = launchWithErrorHandler(NonCancellable) {
        val episode = lastEpisode ?: return@launchWithErrorHandler
        // isFinished is evaluated before progress is overwritten, so looksWatched reflects the
        // progress held before this save.
        episode.looksWatched = episode.isFinished
        // The episode is the same object held in the success state, so lastEpisode also sees the
        // new progress.
        episode.progress = progress
        historyRepository.updateProgress(episode)
    }

    fun updateLocalProgress(progress: Long): Job = launchWithErrorHandler {
        val episode = lastEpisode ?: return@launchWithErrorHandler
        // The progress is written into the episode held in state, and then the season list is
        // re-read from the repository.
        episode.progress = progress
        historyRepository.updateLocalProgress(episode)
        updateMoreEpisodesSeason(episode.seasonNumber)
    }

    fun checkEpisodeIsUnavailable(episode: Episode, isTrialAccount: Boolean): Boolean {
        // Only trial accounts are checked, and even then a missing show or a null episode list
        // counts as available. Otherwise TrialUserHelper decides, using all episodes of the
        // current show.
        return if (isTrialAccount) {
            lastTvShow?.let { tvShow ->
                tvShow.getAllEpisodes()?.let { allEpisodes ->
                    TrialUserHelper.checkEpisodeIsUnavailable(allEpisodes,episode.id)
                }
            } ?: false
        } else {
            false
        }
    }
}
