package io.norvaza.tvsportplayer.ui

import io.norvaza.tvcoreplayer.utils.SleepTimerState

/**
 * Observes the sleep timer state and updates the UI accordingly.
 */
class SleepTimerStateCollector(
    private val fragment: SportVLCPlayerFragment
) {
    /**
     * This collects nothing; the caller passes in each state.
     */
    suspend operator fun invoke(state: SleepTimerState) {
        fragment.showTimerStateUI(state)
    }
}
