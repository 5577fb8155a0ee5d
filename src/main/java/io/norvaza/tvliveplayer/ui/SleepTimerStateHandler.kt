/*
 * Receives sleep timer state values and shows each one through the fragment's showTimerStateUI.
 */
package io.norvaza.tvliveplayer.ui

import io.norvaza.tvcoreplayer.utils.SleepTimerState

internal class SleepTimerStateHandler(private val fragment: LiveTvVLCPlayerFragment) :
    suspend (SleepTimerState) -> Unit {
    override suspend fun invoke(state: SleepTimerState) {
        fragment.showTimerStateUI(state)
    }
}
