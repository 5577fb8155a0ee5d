/*
 * Collects one-off player UI effects and handles only resize snackbar requests, passing along the
 * effect's resize mode.
 */
package io.norvaza.tvfakeplayer.ui

import io.norvaza.tvfakeplayer.ui.effect.FakePlayerSideEffect

import kotlinx.coroutines.flow.collectLatest

internal suspend fun FakePlayerFragment.observePlayerUiEffects() {
    playerViewModel.playerUiEffect.collectLatest { effect ->
        if (effect is FakePlayerSideEffect.ShowResizeSnackBar)
            showResizeSnackBar(effect.resizeMode)
    }
}
