/*
 * Collects the media view model's side-effect flow with collectLatest and passes each effect to a
 * MediaPlayerEffectHandler. A newer effect cancels any handling still running for the previous
 * one.
 */
package io.norvaza.tvliveplayer.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class MediaPlayerEffectCollector(private val fragment: LiveTvVLCPlayerFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mediaViewModel.playerUiEffect.collectLatest(MediaPlayerEffectHandler(fragment))
    }
}
