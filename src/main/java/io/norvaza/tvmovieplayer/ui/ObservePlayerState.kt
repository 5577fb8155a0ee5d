/*
 * Redraws the player UI from each player state the view model emits.
 */
package io.norvaza.tvmovieplayer.ui

import kotlinx.coroutines.flow.collectLatest

suspend fun MovieVLCPlayerFragment.observePlayerState() {
    playerViewModel.playerStateFlow
        .collectLatest {
            updatePlayerUI(it)
        }
}
