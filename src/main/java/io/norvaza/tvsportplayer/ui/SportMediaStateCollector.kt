/*
 * Maps each sport media state from the fragment's media view model to fragment calls: loading,
 * title and media update on success, or error handling, while any other state is ignored.
 */
package io.norvaza.tvsportplayer.ui

import io.norvaza.tvsportplayer.ui.state.SportPlayerDataState

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects sport media data state and updates the view.
 */
class SportMediaStateCollector(
    private val fragment: SportVLCPlayerFragment
) {
    suspend fun collect() {
        fragment.mediaViewModel.sportMediaDataFlow.collectLatest { state ->
            when (state) {
                is SportPlayerDataState.Loading -> fragment.handleLoading(true)
                is SportPlayerDataState.SuccessSportMediaData -> {
                    // Title and player media both come from the same sportEvent, so they stay
                    // matched.
                    fragment.updateTitle(state.sportEvent)
                    fragment.updatePlayerMedia(state.sportEvent)
                }
                is SportPlayerDataState.Error -> fragment.handleError(state.error)
                else -> {}
            }
        }
    }
}
