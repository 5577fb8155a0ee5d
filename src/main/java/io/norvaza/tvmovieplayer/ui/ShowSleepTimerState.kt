/*
 * Fragment extension that hands sleep timer display to showTimerStateUI.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.tvcoreplayer.utils.SleepTimerState

fun MovieVLCPlayerFragment.showSleepTimerState(sleepTimerState: SleepTimerState) {
    showTimerStateUI(sleepTimerState)
}
