/*
 * Loads a movie's playable media for the TV player, publishes the outcome as one state flow and
 * writes playback progress back to history. fetchMedia reads the locally stored movie and passes a
 * successful result to requestMedia, which resolves the media through the use case. Both steps
 * emit their loading or error outcome into the same flow. saveHistory works from the last success
 * state, so it does nothing until a fetch has succeeded.
 */
package io.norvaza.tvmovieplayer.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.norvaza.core.datasource.repository.interfaces.HistoryRepo
import io.norvaza.core.datasource.repository.interfaces.MovieRepo
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.entity.movie.Movie
import io.norvaza.tvmovieplayer.ui.state.MoviePlayerDataState
import io.norvaza.tvmovieplayer.ui.state.MoviePlayerDataState.Error
import io.norvaza.tvmovieplayer.ui.state.MoviePlayerDataState.Loading
import io.norvaza.tvmovieplayer.ui.state.MoviePlayerDataState.SuccessMovieMediaData
import io.norvaza.tvmovieplayer.usecase.GetMediaUrlUseCase

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

class MovieMediaViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val getMediaUrlUseCase: GetMediaUrlUseCase,
    private val historyRepository: HistoryRepo,
    private val movieRepository: MovieRepo
) : ViewModel() {
    /**
     * Starts as Loading, so collectors see loading before any fetch. A StateFlow drops a value
     * equal to the current one, so emitting Loading twice yields one emission.
     */
    private val _movieMediaDataFlow = MutableStateFlow<MoviePlayerDataState>(Loading)
    val movieMediaDataFlow = _movieMediaDataFlow.asStateFlow()
    /**
     * These filter the shared state, so a collector that subscribes after a success immediately
     * receives that movie, and one subscribing during Loading waits.
     */
    val mediaLinkFlow = movieMediaDataFlow.filterIsInstance<SuccessMovieMediaData>().map { it.movie }
    val requestErrorFlow = movieMediaDataFlow.filterIsInstance<Error>().map { it.error }

    /**
     * Null unless the last emitted state is a success, so lastMovie is null while loading
     * or after an error.
     */
    private val movieMediaData
        get() = _movieMediaDataFlow.value as? SuccessMovieMediaData

    val lastMovie get() = movieMediaData?.movie
    /**
     * A local success with null data, or an error with a null error, emits nothing and leaves the
     * previous state in place.
     */
    fun fetchMedia(movieId: String, playFromBeginning: Boolean) = launchWithErrorHandler {
        movieRepository.getLocalMovieById(movieId).let { localMovie ->
            if (localMovie.state == State.SUCCESS) {
                localMovie.data?.let {
                    requestMedia(movie = it, playFromBeginning = playFromBeginning)
                }
            }
            if (localMovie.state == State.LOADING) {
                _movieMediaDataFlow.emit(Loading)
            }
            if (localMovie.state == State.ERROR) {
                localMovie.error?.let { error ->
                    _movieMediaDataFlow.emit(Error(error))
                }
            }
        }
    }

    // The player saves as it closes: the save outlives the view model cleared right after.
    fun saveHistory(progress: Long) = launchWithErrorHandler(NonCancellable) {
        lastMovie?.let {
            // Writes into the movie held by the current success state, so lastMovie shows the new
            // progress afterwards.
            it.progress = progress
            historyRepository.updateProgress(it)
        }
    }

    private suspend fun requestMedia(movie: Movie, playFromBeginning: Boolean) {
        getMediaUrlUseCase(movie).let { result ->
            if (result.state == State.SUCCESS) {
                result.data?.let {
                    // A half-watched movie keeps the progress returned by the use case. Passing
                    // playFromBeginning, or a stored movie marked finished, resets it to 0 so
                    // playback starts at the beginning.
                    if (playFromBeginning || movie.isFinished) it.progress = 0L
                    _movieMediaDataFlow.emit(SuccessMovieMediaData(it))
                }
            }
            if (result.state == State.LOADING) {
                _movieMediaDataFlow.emit(Loading)
            }
            if (result.state == State.ERROR) {
                result.error?.let { error ->
                    _movieMediaDataFlow.emit(Error(error))
                }
            }
        }
    }

    /**
     * Callers supply the SavedStateHandle at creation, and the injector provides the other
     * constructor dependencies.
     */
    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): MovieMediaViewModel
    }
}
