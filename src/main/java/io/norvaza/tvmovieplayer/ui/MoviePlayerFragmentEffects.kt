/*
 * Turns player UI side effects into on-screen feedback while it collects.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvmovieplayer.ui.effect.MoviePlayerSideEffect

import kotlinx.coroutines.flow.collectLatest

suspend fun MoviePlayerFragment.observePlayerUiEffects() {
    playerViewModel.playerUiEffect.collectLatest { effect ->
        if (effect is MoviePlayerSideEffect.ShowResizeSnackBar) {
            // Only resize-snack-bar effects are acted on; the resize mode shows its own snack bar
            // on this fragment.
            effect.resizeMode.showSnackBar(this)
        }
    }
}
