/*
 * Collects player side effects and, for a resize effect, has its resize mode show a snackbar on
 * this fragment; every other effect is dropped.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvshowplayer.ui.effect.VLCPlayerSideEffect

import kotlinx.coroutines.flow.collectLatest

internal suspend fun TvShowVLCPlayerFragment.collectPlayerEffect() {
    playerViewModel.playerEffect.collectLatest { state ->
        when(state) {
            is VLCPlayerSideEffect.ShowResizeSnackBar -> {
                state.resizeMode.showSnackBar(this)
            }

            else -> { }
        }
    }
}
