/*
 * Collects the player view model's UI state flow with collectLatest and hands each state to
 * PlayerUIStateHandler. Work on a state that has been replaced is cancelled.
 */
package io.norvaza.tvliveplayer.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PlayerStateCollector(private val fragment: LiveTvVLCPlayerFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.playerViewModel.playerStateFlow.collectLatest(PlayerUIStateHandler(fragment))
    }
}
