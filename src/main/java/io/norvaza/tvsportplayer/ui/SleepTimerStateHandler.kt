/*
 * Suspending callback that passes each sleep timer state to the fragment's showTimerStateUI
 * method.
 */
package io.norvaza.tvsportplayer.ui

import io.norvaza.tvcoreplayer.utils.SleepTimerState

internal class SleepTimerStateHandler(private val fragment: SportPlayerFragment) :
    suspend (SleepTimerState) -> Unit {
    override suspend fun invoke(state: SleepTimerState) {
        fragment.showTimerStateUI(state)
    }
}
