/*
 * Passes each player state from the view model to updatePlayerUI, and a newer state cancels an
 * unfinished update.
 */
package io.norvaza.tvfakeplayer.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun FakePlayerFragment.observePlayerState() {
    playerViewModel.playerStateFlow.collectLatest { state ->
        updatePlayerUI(state)
    }
}
