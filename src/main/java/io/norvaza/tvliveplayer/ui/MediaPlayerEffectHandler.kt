/*
 * Passes each side effect from the media view model's flow to the fragment's handlePlayerEffect,
 * the same method that player view model effects reach.
 */
package io.norvaza.tvliveplayer.ui

import io.norvaza.tvliveplayer.ui.effect.LivePlayerSideEffect

internal class MediaPlayerEffectHandler(private val fragment: LiveTvVLCPlayerFragment) :
    suspend (LivePlayerSideEffect) -> Unit {
    override suspend fun invoke(effect: LivePlayerSideEffect) {
        fragment.handlePlayerEffect(effect)
    }
}
