package io.norvaza.tvliveplayer.ui

import kotlinx.coroutines.flow.collectLatest

/**
 * Observes updates from [LivePlayerViewModel]'s flow and handle those effects.
 * */
private suspend fun LiveTvPlayerFragment.collectPlayerViewModelEffects() {
    // Shares handlePlayerEffect with the media view model, and a newer effect cancels any
    // unfinished handling.
    playerViewModel.playerUiEffect.collectLatest(this::handlePlayerEffect)
}
