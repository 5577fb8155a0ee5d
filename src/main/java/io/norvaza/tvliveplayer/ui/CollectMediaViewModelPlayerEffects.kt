package io.norvaza.tvliveplayer.ui

import kotlinx.coroutines.flow.collectLatest

/**
 * Observes updates from [LiveMediaViewModel]'s flow and handle those effects.
 * */
private suspend fun LiveTvPlayerFragment.collectMediaViewModelPlayerEffects() {
    // collectLatest cancels an unfinished handler run when a newer effect arrives, and suspends
    // while collection lasts.
    mediaViewModel.playerUiEffect.collectLatest(this::handlePlayerEffect)
}
