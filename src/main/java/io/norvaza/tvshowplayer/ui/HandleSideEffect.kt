/*
 * Reacts to one-shot view-model effects, showing a snackbar for resize-mode changes.
 */
package io.norvaza.tvshowplayer.ui

import io.norvaza.tvshowplayer.ui.effect.TvShowPlayerSideEffect

internal suspend fun TvShowPlayerFragment.handleSideEffect(effect: TvShowPlayerSideEffect) {
    // Any other effect type is ignored.
    when (effect) {
        is TvShowPlayerSideEffect.ShowResizeSnackBar -> {
            effect.resizeMode.showSnackBar(this)
        }
        else -> Unit
    }
}
