/*
 * Collects the player view model's UI effects into a PlayerUiEffectHandler; collectLatest cancels
 * unfinished handling when a newer effect arrives.
 */
package io.norvaza.tvsportplayer.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PlayerUiEffectObserver(private val fragment: SportPlayerFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.playerViewModel.playerUiEffect.collectLatest(
            PlayerUiEffectHandler(fragment)
        )
    }
}
