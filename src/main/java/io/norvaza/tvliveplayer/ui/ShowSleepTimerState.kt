package io.norvaza.tvliveplayer.ui

import io.norvaza.tvcoreplayer.utils.SleepTimerState

/**
 * Renders the sleep timer for player.
 * @param state of the sleep timer
 * */
private fun LiveTvPlayerFragment.showSleepTimerState(state: SleepTimerState) {
    // Passes the state through unchanged, so all per-state handling belongs in showTimerStateUI.
    showTimerStateUI(state)
}
