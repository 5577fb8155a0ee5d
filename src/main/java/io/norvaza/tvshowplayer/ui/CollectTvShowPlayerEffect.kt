/*
 * Passes each effect from the player view model's stream to the fragment's handleSideEffect.
 */
package io.norvaza.tvshowplayer.ui

import kotlinx.coroutines.flow.collectLatest

private suspend inline fun TvShowPlayerFragment.collectTvShowPlayerEffect() {
    playerViewModel.tvShowPlayerEffect.collectLatest {
        handleSideEffect(it)
    }
}
