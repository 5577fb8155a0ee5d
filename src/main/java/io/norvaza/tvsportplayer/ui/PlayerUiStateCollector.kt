package io.norvaza.tvsportplayer.ui

import kotlinx.coroutines.flow.collectLatest

/**
 * Observes player state changes and updates the UI.
 */
class PlayerUiStateCollector(
    private val fragment: SportVLCPlayerFragment
) {
    suspend fun collect() {
        // A newer player state cancels any UI update still running.
        fragment.playerViewModel.playerStateFlow.collectLatest { state ->
            fragment.updatePlayerUI(state)
        }
    }
}
