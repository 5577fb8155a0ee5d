/*
 * Passes each emitted player state to updatePlayerUI, and keeps doing so until the collecting
 * coroutine is cancelled.
 */
package io.norvaza.tvshowplayer.ui

import kotlinx.coroutines.flow.collectLatest

internal suspend fun TvShowVLCPlayerFragment.collectPlayerState() {
    playerViewModel.playerStateFlow.collectLatest { state ->
        updatePlayerUI(state = state)
    }
}
