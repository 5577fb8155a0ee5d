/*
 * Loads a sport event's media and publishes its progress as a StateFlow that starts at Loading.
 * fetchMedia reads the event locally and, on success, requests its media, turning each repository
 * state into a Loading, Error or success emission. saveHistory works only once a success state
 * holds an event.
 */
package io.norvaza.tvsportplayer.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.norvaza.core.datasource.repository.interfaces.HistoryRepo
import io.norvaza.core.datasource.repository.interfaces.SportEventRepo
import io.norvaza.core.statelivedata.state.State
import io.norvaza.core.viewmodel.base.launchWithErrorHandler
import io.norvaza.data.entity.SportEvent
import io.norvaza.tvsportplayer.ui.state.SportPlayerDataState

import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SportMediaViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val historyRepository: HistoryRepo,
    private val sportRepository: SportEventRepo,
) : ViewModel() {

    private val _sportMediaDataFlow =
        MutableStateFlow<SportPlayerDataState>(SportPlayerDataState.Loading)
    val sportMediaDataFlow: StateFlow<SportPlayerDataState> = _sportMediaDataFlow.asStateFlow()

    /**
     * Null unless the current value is a success state, so any later Loading or Error emission
     * hides the last loaded event.
     */
    private val sportMediaData: SportPlayerDataState.SuccessSportMediaData?
        get() = _sportMediaDataFlow.value as? SportPlayerDataState.SuccessSportMediaData

    val lastSportEvent: SportEvent? get() = sportMediaData?.sportEvent

    /**
     * Each repository state leads to at most one emission; a success with null data, or an error
     * with a null error, emits nothing and keeps the previous state.
     */
    fun fetchMedia(sportEventId: String): Job = launchWithErrorHandler {
        sportRepository.getLocalSportEventById(sportEventId).apply {
            if (state == State.SUCCESS) data?.let { requestMedia(it) }
            if (state == State.LOADING) _sportMediaDataFlow.emit(SportPlayerDataState.Loading)
            if (state == State.ERROR) error?.let {
                _sportMediaDataFlow.emit(SportPlayerDataState.Error(it))
            }
        }
    }

    // The player saves as it closes: the save outlives the view model cleared right after.
    fun saveHistory(progress: Long): Job = launchWithErrorHandler(NonCancellable) {
        // Sets progress on the event object held in the current state, then hands that same object
        // to the history repository.
        lastSportEvent?.let {
            it.progress = progress
            historyRepository.updateProgress(it)
        }
    }

    /**
     * Runs only for a successfully loaded local event, and its emission replaces whatever state
     * the flow held.
     */
    private suspend fun requestMedia(sportEvent: SportEvent) {
        sportRepository.getSportEventMedia(sportEvent).apply {
            if (state == State.SUCCESS) data?.let {
                // Finished events restart from the beginning
                if (it.isFinished) it.progress = 0
                _sportMediaDataFlow.emit(SportPlayerDataState.SuccessSportMediaData(it))
            }
            if (state == State.LOADING) _sportMediaDataFlow.emit(SportPlayerDataState.Loading)
            if (state == State.ERROR) error?.let {
                _sportMediaDataFlow.emit(SportPlayerDataState.Error(it))
            }
        }
    }

    /**
     * Dagger supplies both repositories; the caller passes only the SavedStateHandle.
     */
    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): SportMediaViewModel
    }
}
