/*
 * Collects the player view model's side-effect flow with collectLatest and hands each effect to a
 * PlayerEffectHandler. A newer effect cancels any unfinished handling.
 */
package io.norvaza.tvliveplayer.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PlayerEffectCollector(private val fragment: LiveTvVLCPlayerFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.playerViewModel.playerUiEffect.collectLatest(PlayerEffectHandler(fragment))
    }
}
