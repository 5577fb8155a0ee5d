package io.norvaza.tvsportplayer.ui

import io.norvaza.tvsportplayer.ui.effect.VLCPlayerSideEffect

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects player side effects and shows the resize snack bar when requested.
 */
class PlayerEffectCollector(
    private val fragment: SportVLCPlayerFragment
) {
    suspend fun collect() {
        // Only the resize snack bar effect is acted on; other effects are dropped. A newer effect
        // cancels an unfinished handler.
        fragment.playerViewModel.playerEffect.collectLatest { effect ->
            when (effect) {
                is VLCPlayerSideEffect.ShowResizeSnackBar ->
                    fragment.showResizeSnackBar(effect.resizeMode)
                else -> {}
            }
        }
    }
}
