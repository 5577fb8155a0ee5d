/*
 * Collects player side effects; a resize effect shows a snackbar for its resize mode, using this
 * fragment.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvmovieplayer.ui.effect.VLCPlayerSideEffect

import kotlinx.coroutines.flow.collectLatest

suspend fun MovieVLCPlayerFragment.observePlayerEffects() {
    playerViewModel.playerEffect
        .collectLatest { effect ->
            when (effect) {
                is VLCPlayerSideEffect.ShowResizeSnackBar -> effect.resizeMode.showSnackBar(this)
            }
        }
}
