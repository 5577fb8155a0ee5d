/*
 * Routes each player view model side effect to the fragment's handlePlayerEffect, the same entry
 * point that MediaPlayerEffectHandler uses.
 */
package io.norvaza.tvliveplayer.ui

import io.norvaza.tvliveplayer.ui.effect.LivePlayerSideEffect

internal class PlayerEffectHandler(private val fragment: LiveTvVLCPlayerFragment) :
    suspend (LivePlayerSideEffect) -> Unit {
    override suspend fun invoke(effect: LivePlayerSideEffect) {
        fragment.handlePlayerEffect(effect)
    }
}
