package io.norvaza.tvliveplayer.ui

import kotlinx.coroutines.flow.collectLatest

/**
 * Observes updates from flow and renders the tv guide data.
 * */
private suspend fun LiveTvPlayerFragment.collectTvGuideData() {
    // collectLatest cancels an unfinished render when a newer guide value arrives, and suspends
    // while collection lasts.
    mediaViewModel.tvGuideDataFlow.collectLatest(this::renderTvGuideData)
}
